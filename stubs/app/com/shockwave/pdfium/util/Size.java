// Stand-in for the PDF renderer's Size (the served renderer's native library loads on Android
// devices only). A width and height in whole units, as the PDF viewer builds and reads it.
package com.shockwave.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
