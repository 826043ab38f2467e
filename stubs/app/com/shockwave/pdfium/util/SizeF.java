// Stand-in for the PDF renderer's SizeF (the served renderer's native library loads on Android
// devices only). A width and height in fractional units, as the PDF viewer builds and reads it.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
