// Stand-in for the host's android.graphics.pdf.PdfRenderer, whose native part does nothing under
// Robolectric. A Robolectric shadow that hands on to pdfbox-android: the document is read from the
// given descriptor, page sizes are the crop box in points (turned pages swapped), and render draws
// the page into the bitmap, scaled to the clip (or the whole bitmap) or through the given matrix,
// over what the bitmap holds, as on a device. Registered with
// @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class}).
package com.jaldavo.all.documentreader.documentapp.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;
    private PDFRenderer renderer;
    private PdfRenderer.Page openPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try {
            document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
        } catch (IOException e) {
            throw new IOException("file not in PDF format or corrupted", e);
        }
        renderer = new PDFRenderer(document);
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (openPage != null) throw new IllegalStateException("Current page not closed");
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        openPage = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        return openPage;
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        if (openPage != null) openPage.close();
        try {
            document.close();
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
        document = null;
    }

    @Implementation
    protected void finalize() {
    }

    private void throwIfClosed() {
        if (document == null) throw new IllegalStateException("Already closed");
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer owner;
        private int index;
        private boolean closed;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.owner = Shadow.extract(renderer);
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            PDPage page = page();
            return Math.round(isTurned(page) ? page.getCropBox().getHeight() : page.getCropBox().getWidth());
        }

        @Implementation
        protected int getHeight() {
            PDPage page = page();
            return Math.round(isTurned(page) ? page.getCropBox().getWidth() : page.getCropBox().getHeight());
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            PDPage page = page();
            if (destination.getConfig() != Bitmap.Config.ARGB_8888) {
                throw new IllegalArgumentException("Unsupported pixel format");
            }
            Canvas canvas = new Canvas(destination);
            Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
            canvas.clipRect(clip);
            if (transform != null) {
                canvas.concat(transform);
            } else {
                canvas.translate(clip.left, clip.top);
                canvas.scale((float) clip.width() / getWidth(), (float) clip.height() / getHeight());
            }
            // A clear paint: the page is drawn over the bitmap's content, without paper behind it.
            Paint none = new Paint();
            none.setColor(Color.TRANSPARENT);
            try {
                owner.renderer.renderPageToGraphics(index, none, canvas, 1f, 1f);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot render page " + index, e);
            }
        }

        @Implementation
        protected void close() {
            if (closed) throw new IllegalStateException("Already closed");
            closed = true;
            owner.openPage = null;
        }

        @Implementation
        protected void finalize() {
        }

        private PDPage page() {
            if (closed) throw new IllegalStateException("Already closed");
            owner.throwIfClosed();
            return owner.document.getPage(index);
        }

        private static boolean isTurned(PDPage page) {
            return page.getRotation() % 180 != 0;
        }
    }
}
