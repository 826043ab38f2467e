// Stand-in for the PDF renderer's PdfiumCore (the served renderer's native library loads on
// Android devices only). It hands on to pdfbox-android: documents are opened with PDDocument,
// page sizes come from each page's crop box in PDF points (1/72 inch), and pages are drawn by
// pdfbox-android's PDFRenderer. The stand-in reports no outline and no links.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.shockwave.pdfium.util.Size;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class PdfiumCore {

    public PdfiumCore(Context context) {
        PDFBoxResourceLoader.init(context.getApplicationContext());
    }

    /** Reads the document from the descriptor's current place; the caller keeps the descriptor. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        try {
            return new PdfDocument(PDDocument.load(in, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        try {
            return new PdfDocument(PDDocument.load(data, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Pages need no opening in pdfbox-android; the page index stands for the open page. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public Size getPageSize(PdfDocument doc, int pageIndex) {
        return new Size(getPageWidthPoint(doc, pageIndex), getPageHeightPoint(doc, pageIndex));
    }

    public int getPageWidthPoint(PdfDocument doc, int pageIndex) {
        return Math.round(shownWidth(doc.document.getPage(pageIndex)));
    }

    public int getPageHeightPoint(PdfDocument doc, int pageIndex) {
        return Math.round(shownHeight(doc.document.getPage(pageIndex)));
    }

    /**
     * Draws the page, scaled to sizeX by sizeY pixels, with its top left corner at
     * (startX, startY) of the bitmap; what falls outside the bitmap is cut off. The page's area
     * is filled white first, as paper. Annotations are drawn when renderAnnot is true. A page
     * pdfbox-android cannot read is logged and left as drawn so far, since the caller expects
     * no exception.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX,
                                 int startY, int sizeX, int sizeY, boolean renderAnnot) {
        PDPage page = doc.document.getPage(pageIndex);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(startX, startY);
        // PDFRenderer fills the page's area with this paint's colour before drawing the page.
        Paint paper = new Paint(Paint.ANTI_ALIAS_FLAG);
        paper.setColor(Color.WHITE);
        doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
        try {
            doc.renderer.renderPageToGraphics(pageIndex, paper, canvas,
                    sizeX / shownWidth(page), sizeY / shownHeight(page));
        } catch (IOException e) {
            Log.e("PdfiumCore", "Cannot render page " + pageIndex, e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /**
     * Maps a rectangle in page points (origin at the bottom left) to the pixels of a page drawn
     * at sizeX by sizeY with its top left corner at (startX, startY). Pages are mapped unrotated.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY,
                                 int sizeX, int sizeY, int rotate, RectF coords) {
        PDRectangle box = doc.document.getPage(pageIndex).getCropBox();
        float scaleX = sizeX / box.getWidth();
        float scaleY = sizeY / box.getHeight();
        float left = startX + (coords.left - box.getLowerLeftX()) * scaleX;
        float right = startX + (coords.right - box.getLowerLeftX()) * scaleX;
        float top = startY + (box.getUpperRightY() - coords.top) * scaleY;
        float bottom = startY + (box.getUpperRightY() - coords.bottom) * scaleY;
        return new RectF(Math.min(left, right), Math.min(top, bottom),
                Math.max(left, right), Math.max(top, bottom));
    }

    private static float shownWidth(PDPage page) {
        return isTurned(page) ? page.getCropBox().getHeight() : page.getCropBox().getWidth();
    }

    private static float shownHeight(PDPage page) {
        return isTurned(page) ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
    }

    private static boolean isTurned(PDPage page) {
        return page.getRotation() % 180 != 0;
    }
}
