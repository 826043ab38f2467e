// Stand-in for the office engine's document reader (the embedded engine is absent): gets the
// text of a document, with Apache POI for Word, Excel and PowerPoint files, the JDK's RTF reader for
// rtf files, and as text for txt and html files.
package com.jaldavo.all.documentreader.documentapp.office.system;

import android.text.Html;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

public final class DocReader {
    private volatile boolean aborted;

    /** Drops the text being read: MainControl then shows nothing and reports nothing. */
    public void abortReader() {
        aborted = true;
    }

    boolean isAborted() {
        return aborted;
    }

    /** The kind of document the path names, or null when it is none that this reader reads. */
    static String typeOf(String path) {
        switch (FileKit.extension(path)) {
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "txt":
            case "rtf":
                return FileKit.extension(path);
            case "html":
            case "htm":
                return "html";
            default:
                return null;
        }
    }

    /**
     * The document's text: paragraphs (an RTF's without its markup), cell values row by row (cells
     * split by tabs), or slide texts. Text files are read as UTF-8, or in defaultEncoding when they are not UTF-8.
     */
    CharSequence read(String path, String defaultEncoding) throws Exception {
        String type = typeOf(path);
        if (type == null) {
            throw new IllegalArgumentException("not a supported document: " + path);
        }
        switch (type) {
            case "txt":
                return decode(Files.readAllBytes(Paths.get(path)), defaultEncoding);
            case "html":
                return Html.fromHtml(decode(Files.readAllBytes(Paths.get(path)), defaultEncoding), Html.FROM_HTML_MODE_LEGACY);
        }
        try (InputStream in = new FileInputStream(path)) {
            switch (type) {
                case "rtf":
                    RTFEditorKit kit = new RTFEditorKit();
                    Document document = kit.createDefaultDocument();
                    kit.read(in, document, 0);
                    return document.getText(0, document.getLength());
                case "doc":
                    try (WordExtractor extractor = new WordExtractor(in)) {
                        return extractor.getText();
                    }
                case "docx":
                    try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                        return extractor.getText();
                    }
                case "xls":
                    try (Workbook workbook = new HSSFWorkbook(in)) {
                        return cells(workbook);
                    }
                case "xlsx":
                    try (Workbook workbook = new XSSFWorkbook(in)) {
                        return cells(workbook);
                    }
                case "ppt":
                    try (SlideShowExtractor<?, ?> extractor = new SlideShowExtractor<>(new HSLFSlideShow(in))) {
                        return extractor.getText();
                    }
                default:
                    try (SlideShowExtractor<?, ?> extractor = new SlideShowExtractor<>(new XMLSlideShow(in))) {
                        return extractor.getText();
                    }
            }
        }
    }

    private static String cells(Workbook workbook) {
        DataFormatter formatter = new DataFormatter();
        FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
        StringBuilder text = new StringBuilder();
        for (Sheet sheet : workbook) {
            text.append(sheet.getSheetName()).append('\n');
            for (Row row : sheet) {
                for (int i = 0; i < row.getLastCellNum(); i++) {
                    Cell cell = row.getCell(i);
                    if (i > 0) {
                        text.append('\t');
                    }
                    if (cell != null) {
                        text.append(formatter.formatCellValue(cell, evaluator));
                    }
                }
                text.append('\n');
            }
            text.append('\n');
        }
        return text.toString();
    }

    private static String decode(byte[] bytes, String defaultEncoding) {
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName(defaultEncoding));
        }
    }
}
