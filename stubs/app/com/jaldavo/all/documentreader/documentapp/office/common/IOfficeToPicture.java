// Stand-in for the office engine's page-to-picture hook (the embedded engine is absent). The
// stand-in draws no pictures; it only hands the hook back its dispose() when the control is
// disposed.
package com.jaldavo.all.documentreader.documentapp.office.common;

import android.graphics.Bitmap;

public interface IOfficeToPicture {
    byte getModeType();

    Bitmap getBitmap(int width, int height);

    void setModeType(byte type);

    boolean isZoom();

    void callBack(Bitmap bitmap);

    void dispose();
}
