/*
 * BitmapCallback that passes a camera bitmap, together with the activity, to the activity's
 * CameraViewModel.saveFile. A null bitmap is ignored, so nothing is saved for it.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;

public final class SaveBitmapCallback implements BitmapCallback {
    public final CameraActivity activity;

    public SaveBitmapCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {

            CameraActivity activity = this.activity;
            CameraViewModel cameraViewModel = activity.getViewModel();

            cameraViewModel.saveFile(activity, bitmap);
        }

    }
}
