// Stand-in for the office engine's error log (the embedded engine is absent): writes a throwable
// to the log when the host frame asks for logging.
package com.jaldavo.all.documentreader.documentapp.office.system;

import android.util.Log;

public final class ErrorKit {
    private final IMainFrame frame;

    ErrorKit(IMainFrame frame) {
        this.frame = frame;
    }

    public void writerLog(Throwable e) {
        if (frame.isWriteLog()) {
            Log.e("office", "error", e);
        }
    }
}
