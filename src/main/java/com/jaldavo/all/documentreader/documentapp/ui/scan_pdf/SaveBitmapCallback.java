package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModelKt;

import com.otaliastudios.cameraview.BitmapCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveBitmapCallback implements BitmapCallback {
    public final CameraActivity activity;

    public SaveBitmapCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap is dropped with no callback and no error.
        if (bitmap != null) {

            CameraActivity activity = this.activity;
            CameraViewModel cameraViewModel = activity.getViewModel();

            // Saving runs in a coroutine started from the view model. The block holds the activity
            // and bitmap until it ends.
            BuildersKt.launch(ViewModelKt.getViewModelScope(cameraViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CameraViewModel$saveFile$1(activity, bitmap, cameraViewModel, null));
        }

    }
}
