/*
 * Click listener shared by two buttons, which picks its action from an integer kind set at
 * construction. Kind 0 treats the target as an AdapterPreview and calls its onAddClick callback.
 * Any other kind treats the target as a CameraActivity, flips the camera flash between OFF and
 * TORCH, and swaps the icon on the activity's galleryButton to match. Each step rereads
 * activity.binding and null-checks it, so a click after the binding is cleared does nothing.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf;

import com.jaldavo.all.documentreader.documentapp.R;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.jaldavo.all.documentreader.documentapp.databinding.ActivityCameraBinding;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;

public final class FlashToggleListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the AdapterPreview add action, and every other value
     * runs the flash toggle.
     */
    public final int kind;
    /**
     * Must be an AdapterPreview when kind is 0 and a CameraActivity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;

    public FlashToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View it) {

        if(kind == 0) {
            ((AdapterPreview) target).onAddClick.invoke();
        } else {
            CameraActivity activity = (CameraActivity) target;

            ActivityCameraBinding binding = activity.binding;
            // A null binding or camera view yields null here, which sends the click to the else
            // branch, where the same null checks turn it into a no-op.
            Flash flash = (binding != null && binding.cameraView != null) ? binding.cameraView.getFlash() : null;
            // Only an exact OFF switches to TORCH. Any other mode, such as ON, AUTO or TORCH, is
            // set to OFF, so two clicks starting from OFF end at OFF again.
            if (flash == Flash.OFF) {
                ActivityCameraBinding binding1 = activity.binding;
                if (binding1 != null) {
                    ImageView imageView = binding1.galleryButton;
                    if (imageView != null) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_flash_on));
                    }
                }
                ActivityCameraBinding binding2 = activity.binding;
                if (binding2 != null) {
                    CameraView cameraView;
                    if ((cameraView = binding2.cameraView) != null) {
                        cameraView.setFlash(Flash.TORCH);
                    }
                }
            } else {
                ActivityCameraBinding binding1 = activity.binding;
                if (binding1 != null) {
                    ImageView imageView = binding1.galleryButton;
                    if (imageView != null) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_flash_off));
                    }
                }
                ActivityCameraBinding binding2 = activity.binding;
                if (binding2 != null) {
                    CameraView cameraView;
                    if ((cameraView = binding2.cameraView) != null) {
                        cameraView.setFlash(Flash.OFF);
                    }
                }
            }
        }

    }
}
