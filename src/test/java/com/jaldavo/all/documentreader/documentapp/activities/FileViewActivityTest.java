/*
 * Drives the document viewer under Robolectric with real files written to shared storage, then
 * reads back what it shows. Word and Excel files are made with Apache POI, RTF and plain text are
 * written as raw bytes, and one document is served by a test content provider. Viewers are opened
 * with the list's extras or with a VIEW intent. Shown text is gathered from the first child of the
 * viewer's frame, after polling until that child appears. Other checks cover the stored file path,
 * the title, back handling, and the set-default prompt.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The document viewer shows a document's text; an unreadable file leaves the viewer open and empty. */
@RunWith(RobolectricTestRunner.class)
public class FileViewActivityTest {
    /**
     * Shared storage's Download folder. Each test writes its input files there.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Download");

    @Before
    public void makeDownloads() {
        // Created before each test, because the Download folder does not exist on a fresh
        // Robolectric storage.
        dir.mkdirs();
    }

    /** The viewer as the file lists open it (AppUtils.openFileViewer's extras). */
    private FileViewActivity openFromList(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileViewActivity.class);
        // The absolute path travels in the extra named as a URI; the list passes a path, not a URI
        // string.
        intent.putExtra("KEY_SELECTED_FILE_URI", file.getAbsolutePath());
        intent.putExtra("KEY_SELECTED_FILE_NAME", file.getName());
        return Robolectric.buildActivity(FileViewActivity.class, intent).setup().get();
    }

    private String shownText(FileViewActivity activity) throws InterruptedException {
        // Default wait of 20 s, enough for POI to parse the test documents.
        return shownText(activity, 20000);
    }

    /** Runs the main looper until the document view is in the frame (or waitMs pass); returns its text. */
    private String shownText(FileViewActivity activity, int waitMs) throws InterruptedException {
        // Example: waitMs 20000 allows 400 polls of 50 ms. The real sleep lets work outside the
        // main looper move on, and idle() then runs whatever was posted to it.
        for (int i = 0; i < waitMs / 50 && activity.frame.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null means no document view reached the frame within the wait, which the error-path test
        // relies on.
        return activity.frame.getChildCount() == 0 ? null : texts(activity.frame.getChildAt(0));
    }

    private static String texts(View view) {
        // A TextView ends the descent, so its text is taken whole and its inner structure is
        // ignored.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Child texts are joined in order with no separator, so any line breaks in the result
            // come from the texts themselves.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void showsWordParagraphsAndSpreadsheetRows() throws Exception {
        File docx = new File(dir, "notes.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Meeting notes");
            // Two paragraphs are written, so the expected text shows them separated by one
            // newline.
            doc.createParagraph().createRun().setText("Call the bank");
            doc.write(out);
        }
        FileViewActivity activity = openFromList(docx);
        // The title comes from KEY_SELECTED_FILE_NAME, not from the path.
        assertEquals("notes.docx", activity.binding.titleText.getText().toString());
        String text = shownText(activity);
        assertTrue(text, text.contains("Meeting notes\nCall the bank"));

        File xlsx = new File(dir, "budget.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            XSSFSheet sheet = book.createSheet("May");
            sheet.createRow(0).createCell(0).setCellValue("Rent");
            sheet.getRow(0).createCell(1).setCellValue(700);
            sheet.createRow(1).createCell(0).setCellValue("Total");
            // B1 holds 700, so the formula's value is 1400; the assertion below expects the value,
            // not the text B1*2.
            sheet.getRow(1).createCell(1).setCellFormula("B1*2");
            book.write(out);
        }
        text = shownText(openFromList(xlsx));
        // Expected layout: the sheet name on its own line, then one line per row, with cells
        // separated by tabs.
        assertTrue(text, text.contains("May\nRent\t700\nTotal\t1400\n"));
    }

    @Test
    public void showsATextFileAndAnRtfsWords() throws Exception {
        File rtf = new File(dir, "letter.rtf");
        // RTF with a font table, two \par breaks and a bold group; only the words should remain.
        Files.write(rtf.toPath(), "{\\rtf1\\ansi{\\fonttbl\\f0 Arial;}\\f0 Dear Ann,\\par See you {\\b soon}.\\par}"
                .getBytes(StandardCharsets.US_ASCII));
        // An exact match: the font table and control words are dropped, each \par becomes a
        // newline, and the bold group's word is kept.
        assertEquals("Dear Ann,\nSee you soon.\n", shownText(openFromList(rtf)));

        File txt = new File(dir, "todo.txt");
        Files.write(txt.toPath(), "buy milk\nwater the plants\n".getBytes(StandardCharsets.UTF_8));
        FileViewActivity activity = openFromList(txt);
        assertEquals("buy milk\nwater the plants\n", shownText(activity));
        // back (no interstitial ready) leaves the viewer
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With no interstitial loaded, back finishes the viewer at once rather than waiting on an
        // ad.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromTheSecondOpenOnChecksTheDefaultReaderAndStaysQuietWhenItIsThisApp() throws Exception {
        File txt = new File(dir, "plan.txt");
        Files.write(txt.toPath(), "plan".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileViewActivity.class);
        intent.putExtra("KEY_SELECTED_FILE_URI", txt.getAbsolutePath());
        intent.putExtra("KEY_SELECTED_FILE_NAME", txt.getName());
        // FILE_PATH is added on top of the list's extras; the other tests leave it out.
        intent.putExtra("FILE_PATH", txt.getAbsolutePath());
        // On the first open no prompt is built, so the field stays null.
        assertNull(Robolectric.buildActivity(FileViewActivity.class, intent).setup().get().setDefaultDialog);
        // The manifest makes this app the PDF reader, so the prompt is built and dismissed again.
        FileViewActivity second = Robolectric.buildActivity(FileViewActivity.class, intent).setup().get();
        // The prompt exists on the second open but is no longer showing.
        assertFalse(second.setDefaultDialog.isShowing());
    }

    @Test
    public void unreadableFileEndsInTheErrorPathWithoutACrash() throws Exception {
        File bad = new File(dir, "broken.docx");
        // Text bytes behind a .docx name, so parsing has to fail.
        Files.write(bad.toPath(), "not a document".getBytes(StandardCharsets.UTF_8));
        FileViewActivity activity = openFromList(bad);
        // The short 3000 ms wait gives 60 polls; null shows no view was ever added to the frame.
        assertEquals(null, shownText(activity, 3000));
        // A failed parse leaves the viewer running instead of closing it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aViewIntentOfATypeOutsideTheOfficeListOpensWithoutACrash() throws Exception {
        File pdf = new File(dir, "report.pdf");
        // Only a PDF header is written, which is enough to check how the path is stored.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(Uri.fromFile(pdf), "application/pdf");
        view.setClass(RuntimeEnvironment.getApplication(), FileViewActivity.class);
        FileViewActivity activity = Robolectric.buildActivity(FileViewActivity.class, view).setup().get();
        // For a file: URI, the viewer keeps the URI's own absolute path as filePath.
        assertEquals(pdf.getAbsolutePath(), activity.filePath);
    }

    /** Another app's document, served by its content provider. */
    public static class SenderProvider extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider instance.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "text/plain"; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Each request gets a read-only descriptor for the same file, whatever the URI's path.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Stubs that store and return nothing.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void opensADocumentSentByAnotherApp() throws Exception {
        // Written to the app's cache dir, but reached only through the provider's content URI.
        SenderProvider.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.txt");
        Files.write(SenderProvider.file.toPath(), "sent from another app".getBytes(StandardCharsets.UTF_8));
        // Registered under the authority that the content URI below names.
        Robolectric.setupContentProvider(SenderProvider.class, "other.app.files");
        Intent view = new Intent(Intent.ACTION_VIEW);
        // The last path segment is shared and the MIME type is text/plain, which is where the
        // copy's name shared.txt comes from.
        view.setDataAndType(Uri.parse("content://other.app.files/docs/shared"), "text/plain");
        view.setClass(RuntimeEnvironment.getApplication(), FileViewActivity.class);
        FileViewActivity activity = Robolectric.buildActivity(FileViewActivity.class, view).setup().get();
        // copied into the app's files as <last path segment>.<extension of the MIME type>
        File copy = new File(activity.getFilesDir(), "shared.txt");
        // filePath points at the private copy, not at the content URI.
        assertEquals(copy.getAbsolutePath(), activity.filePath);
        assertEquals("sent from another app", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        // The shown text matches the file's contents, so the viewer read the copy.
        assertEquals("sent from another app", shownText(activity));
    }
}
