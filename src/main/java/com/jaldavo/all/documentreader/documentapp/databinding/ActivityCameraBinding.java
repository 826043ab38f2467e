/*
 * Abstract data-binding base for the camera screen. It holds the CameraView, a preview frame and
 * four image buttons as final fields, each assigned once in the constructor. inflate() inflates
 * R.layout.activity_camera detached from any parent, using the default binding component.
 * ActivityCameraBindingImpl supplies the views from its slot array.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    public final ImageView captureButton;
    public final ImageView closeButton;
    public final CameraView cameraView;
    public final ImageView flashButton;
    public final ImageView galleryButton;
    public final FrameLayout previewFrame;
    public static final int layoutResId = 0;

    public ActivityCameraBinding(Object bindingComponent, View root, CameraView cameraView, ImageView flashButton, ImageView closeButton, ImageView captureButton, ImageView galleryButton, FrameLayout previewFrame) {
        // Zero local observable fields are declared, which matches the Impl's onFieldChange, since
        // it never reports a change.
        super(bindingComponent, root, 0);
        this.cameraView = cameraView;
        this.flashButton = flashButton;
        this.closeButton = closeButton;
        this.captureButton = captureButton;
        this.galleryButton = galleryButton;
        this.previewFrame = previewFrame;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        // The returned root is not attached to anything, so the caller must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera, null, false, DataBindingUtil.getDefaultComponent());
    }
}
