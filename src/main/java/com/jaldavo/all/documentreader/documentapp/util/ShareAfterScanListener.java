/*
 * Turns a finished media scan into a share chooser: the scanned content URI is sent as a stream,
 * with the app name as subject and title.
 */
package com.jaldavo.all.documentreader.documentapp.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ShareAfterScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public ShareAfterScanListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TITLE, this.context.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // NEW_TASK is needed because the stored context need not be an activity, and CLEAR_TASK
        // with it clears any existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(Intent.createChooser(intent, "Share File using"));
    }
}
