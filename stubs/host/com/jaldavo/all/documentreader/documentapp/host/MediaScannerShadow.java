// Stand-in for Android's media scanner (MediaScannerConnection.scanFile), whose Robolectric shadow
// only records the paths: here each scanned path that is on the storage is answered, as the
// scanner does, with its content Uri in the media provider (MediaStoreProvider), or null when the
// file is not there. Registered by the tests and StartApp with @Config(shadows = ...).
package com.jaldavo.all.documentreader.documentapp.host;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null) return;
        Uri files = MediaStore.Files.getContentUri("external");
        for (String path : paths) {
            Uri uri = null;
            try (Cursor cursor = context.getContentResolver().query(files, new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
                if (cursor != null && cursor.moveToFirst()) uri = ContentUris.withAppendedId(files, cursor.getLong(0));
            }
            callback.onScanCompleted(path, uri);
        }
    }
}
