/*
 * Robolectric test of ShareAfterScanListener. After a file is scanned, the listener must start a
 * chooser around a send intent. That intent's stream Uri must resolve in the media provider to the
 * scanned file's path and the PDF MIME type. The MediaScannerShadow and MediaStoreProvider set up
 * scanning and the media provider for this test.
 */
package com.jaldavo.all.documentreader.documentapp.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.jaldavo.all.documentreader.documentapp.host.MediaScannerShadow;
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScannerShadow.class)
public class ShareAfterScanTest {
    @Test
    public void aScannedFileIsSharedWithItsMediaUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.register();
        File file = new File(Environment.getExternalStorageDirectory(), "Download/report.pdf");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "%PDF-1.4");

        // what AppUtils.scanAndShareFile does
        MediaScannerConnection.scanFile(app, new String[]{file.getPath()}, null, new ShareAfterScanListener(app));

        // The chooser is started from the application context, so it is read from the
        // application's shadow.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Queries the shared Uri for the _data and mime_type columns. The Uri must point at this
        // file and report application/pdf.
        try (Cursor cursor = app.getContentResolver().query(stream, new String[]{"_data", "mime_type"}, null, null, null)) {
            cursor.moveToFirst();
            assertEquals(file.getAbsolutePath(), cursor.getString(0));
            assertEquals("application/pdf", cursor.getString(1));
        }
    }
}
