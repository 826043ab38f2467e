/*
 * Print adapter that names the job after the uri's last path segment in onLayout. In onWrite it
 * streams the whole file from the content resolver into the descriptor the print system supplies.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands the PDF at the given uri to the print system unchanged.
 */
public class PrintDocumentAdapter extends android.print.PrintDocumentAdapter {
    public final Uri uri;
    public final Context context;

    public PrintDocumentAdapter(Uri uri, Context context) {
        this.uri = uri;
        this.context = context;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(String.valueOf(uri.getLastPathSegment()))
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // Layout is reported as changed whenever the new attributes differ from the old ones, for
        // example after a new paper size, so the print system treats the content as updated.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // Try-with-resources closes both streams on every exit, including the cancel return and a
        // thrown exception.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks and checks for cancellation before each write, so a
            // cancel takes effect within one chunk. The requested page ranges are ignored and
            // ALL_PAGES is reported.
            while ((read = in.read(buffer)) > 0) {
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buffer, 0, read);
            }
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
