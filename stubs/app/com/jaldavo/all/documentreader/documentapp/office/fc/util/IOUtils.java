// Stand-in for the office engine's stream helper (the embedded engine is absent): copies one
// stream into another.
package com.jaldavo.all.documentreader.documentapp.office.fc.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {
    private IOUtils() {
    }

    /** Copies everything left in in to out; neither stream is closed. */
    public static void copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
