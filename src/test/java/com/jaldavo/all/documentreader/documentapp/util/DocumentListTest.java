/*
 * Robolectric tests of AppUtils' document listing and name search. Files are written under
 * external storage with set modification times and are read back through the registered
 * MediaStoreProvider. The two selection strings filter by MIME type, and `names` reduces the
 * results to the file names held in `path`.
 */
package com.jaldavo.all.documentreader.documentapp.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DocumentListTest {
    /**
     * Selection strings passed to loadFileList: WORD matches either Word MIME type, and RTF
     * matches only RTF.
     */
    static final String WORD = "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword'";
    static final String RTF = "mime_type LIKE 'application/rtf'";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.register();
    }

    /**
     * Writes the file with placeholder text and sets its modification time, which the expected
     * newest-first order relies on.
     */
    static File put(String path, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "content");
        file.setLastModified(modified);
        return file;
    }

    /**
     * Collects each model's path field, which holds the file name, for example "notes.docx".
     */
    static List<String> names(ArrayList<FileHolderModel> models) {
        List<String> out = new ArrayList<>();
        for (FileHolderModel m : models) out.add(m.path);
        return out;
    }

    @Test
    public void aTabListsOnlyItsTypeNewestFirstAndSeesAnAddedFile() throws Exception {
        put("Documents/notes.docx", 1_000_000L);
        put("Download/report.pdf", 2_000_000L);
        put("Documents/old.doc", 500_000L);
        // Only the Word files appear, newest first (notes at 1,000,000 before old at 500,000). The
        // PDF matches neither selection.
        assertEquals(List.of("notes.docx", "old.doc"), names(AppUtils.loadFileList(app, WORD)));
        assertEquals(List.of(), names(AppUtils.loadFileList(app, RTF)));

        // A file added later, in another folder, must appear first on the next load because it is
        // newest.
        put("Download/new.docx", 3_000_000L);
        assertEquals(List.of("new.docx", "notes.docx", "old.doc"), names(AppUtils.loadFileList(app, WORD)));
    }

    @Test
    public void searchKeepsTheMatchingNames() throws Exception {
        put("Documents/notes.docx", 1_000_000L);
        put("Documents/budget notes.doc", 2_000_000L);
        ArrayList<FileHolderModel> all = AppUtils.loadFileList(app, WORD);
        com.jaldavo.all.documentreader.documentapp.ui.adapter.FileHolderAdapter adapter =
                new com.jaldavo.all.documentreader.documentapp.ui.adapter.FileHolderAdapter(app, all, f -> { });
        // The match ignores case: "BUDGET" keeps "budget notes.doc" and drops "notes.docx". The
        // result goes into the adapter's items.
        AppUtils.filterFiles("BUDGET", all, adapter);
        assertEquals(List.of("budget notes.doc"), names(adapter.items));
        // A term that matches nothing leaves the adapter empty.
        AppUtils.filterFiles("xyz", all, adapter);
        assertEquals(0, adapter.getItemCount());
    }
}
