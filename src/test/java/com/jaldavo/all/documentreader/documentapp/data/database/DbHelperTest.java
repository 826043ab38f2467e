/*
 * Exercises the recents and favourites tables through DbHelper, and each test starts from a newly
 * built helper. setUp clears the static instance before getInstance so no helper from an earlier
 * test is reused, and tearDown closes the database and clears it again. paths maps result rows to
 * their displayName, which holds the full path, while the path field holds only the file name, as
 * the first test shows.
 */
package com.jaldavo.all.documentreader.documentapp.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
    DbHelper db;

    @Before
    public void setUp() {
        DbHelper.instance = null;
        db = DbHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.close();
        DbHelper.instance = null;
    }

    static List<String> paths(ArrayList<FileHolderModel> models) {
        List<String> out = new ArrayList<>();
        for (FileHolderModel m : models) out.add(m.displayName);
        return out;
    }

    @Test
    public void recentsListLastOpenedFirstAndClear() throws Exception {
        db.addFile("/sdcard/a.pdf");
        // The pauses keep the three additions apart in time. Adding a.pdf again then puts it first
        // and leaves a single row for it, so the list is a, b.
        Thread.sleep(5);
        db.addFile("/sdcard/b.docx");
        Thread.sleep(5);
        db.addFile("/sdcard/a.pdf");
        assertEquals(List.of("/sdcard/a.pdf", "/sdcard/b.docx"), paths(db.getRecentFiles()));
        assertEquals("a.pdf", db.getRecentFiles().get(0).path);

        // what the recents clear button's confirm does
        db.getDatabase().delete("history_pdfs", null, null);
        // The raw delete clears history_pdfs through the handle from getDatabase. After
        // closeDatabase, getRecentFiles still reads the table and finds it empty.
        db.closeDatabase();
        assertTrue(db.getRecentFiles().isEmpty());
    }

    @Test
    public void favouriteAddRenameRemove() {
        db.addBookmark("/sdcard/a.pdf");
        assertTrue(db.isBookmarked("/sdcard/a.pdf"));
        // Renaming moves the bookmark: the old path is no longer bookmarked, and the favourites
        // list holds only the new path.
        db.updateBookmarkPath("/sdcard/a.pdf", "/sdcard/c.pdf");
        assertFalse(db.isBookmarked("/sdcard/a.pdf"));
        assertEquals(List.of("/sdcard/c.pdf"), paths(db.getFavoriteFiles()));
        db.removeBookmark("/sdcard/c.pdf");
        assertTrue(db.getFavoriteFiles().isEmpty());
    }

    @Test
    public void aPathWithAQuoteIsAValueNotSql() {
        // An apostrophe in the path must round-trip: the file is added, found as recent, removed,
        // and then absent from hasFile.
        db.addFile("/sdcard/it's.pdf");
        assertTrue(db.isRecent("/sdcard/it's.pdf"));
        db.removeRecent("/sdcard/it's.pdf");
        assertFalse(db.hasFile("/sdcard/it's.pdf"));
    }
}
