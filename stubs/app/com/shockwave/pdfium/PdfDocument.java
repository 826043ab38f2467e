// Stand-in for the PDF renderer's PdfDocument (the served renderer's native library loads on
// Android devices only). An open document, held as a pdfbox-android document and its renderer.
package com.shockwave.pdfium;

import android.graphics.RectF;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

public class PdfDocument {
    final PDDocument document;
    final PDFRenderer renderer;

    PdfDocument(PDDocument document) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }

    /** Document information; the viewer passes it on and nothing reads from it. */
    public static class Meta {
    }

    /** An outline entry; the stand-in reports no outline. */
    public static class Bookmark {
    }

    /** A link on a page; the stand-in reports no links, so none is ever made. */
    public abstract static class Link {
        public abstract RectF getBounds();

        public abstract Integer getDestPageIdx();

        public abstract String getUri();
    }
}
