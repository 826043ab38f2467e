package com.jaldavo.all.documentreader.documentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfiumStandInTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Two pages of 200 x 300 points; the first has its left half filled black. */
    private byte[] makePdf(String userPassword) throws IOException {
        PDFBoxResourceLoader.init(context);
        try (PDDocument doc = new PDDocument()) {
            PDPage first = new PDPage(new PDRectangle(200, 300));
            doc.addPage(first);
            doc.addPage(new PDPage(new PDRectangle(200, 300)));
            try (PDPageContentStream content = new PDPageContentStream(doc, first)) {
                content.setNonStrokingColor(0f, 0f, 0f);
                content.addRect(0, 0, 100, 300);
                content.fill();
            }
            if (userPassword != null) {
                doc.protect(new StandardProtectionPolicy("owner", userPassword, new AccessPermission()));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    @Test
    public void opensCountsMeasuresAndRendersAPdf() throws IOException {
        File file = new File(context.getCacheDir(), "two-pages.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(makePdf(null));
        }
        PdfiumCore core = new PdfiumCore(context);
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfDocument doc = core.newDocument(fd, null);

        assertEquals(2, core.getPageCount(doc));
        Size size = core.getPageSize(doc, 0);
        assertEquals(200, size.getWidth());
        assertEquals(300, size.getHeight());

        // The page at half scale fills the 100 x 150 bitmap: black on the left, white on the right.
        Bitmap bitmap = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888);
        core.openPage(doc, 0);
        core.renderPageBitmap(doc, bitmap, 0, 0, 0, 100, 150, false);
        assertEquals(Color.BLACK, bitmap.getPixel(20, 75));
        assertEquals(Color.WHITE, bitmap.getPixel(80, 75));

        core.closeDocument(doc);
        // fd is left open: closing a ParcelFileDescriptor under Robolectric on Java 17 needs
        // java.io opened to reflection, which this build does not do.
    }

    @Test
    public void refusesAWrongPasswordAndOpensWithTheRightOne() throws IOException {
        byte[] pdf = makePdf("secret");
        PdfiumCore core = new PdfiumCore(context);

        assertThrows(PdfPasswordException.class, () -> core.newDocument(pdf, "wrong"));
        assertThrows(PdfPasswordException.class, () -> core.newDocument(pdf, null));
        PdfDocument doc = core.newDocument(pdf, "secret");
        assertEquals(2, core.getPageCount(doc));
        core.closeDocument(doc);
    }
}
