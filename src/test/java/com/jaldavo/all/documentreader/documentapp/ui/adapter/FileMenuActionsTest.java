/*
 * Runs the rename and delete actions of FileMenuActions against real files, the adapter's list and
 * the database rows. model builds a FileHolderModel in the shape the app's lists hold: path is the
 * bare file name, while name and displayName are the absolute path. Each action gets a new
 * FileMenuActions on the first list item, so every step works on whatever that item holds at that
 * moment.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FileMenuActionsTest {
    static FileHolderModel model(File file) {
        FileHolderModel m = new FileHolderModel();
        m.path = file.getName();
        m.name = file.getAbsolutePath();
        m.displayName = file.getAbsolutePath();
        m.fileSize = file.length();
        m.lastModified = file.lastModified();
        return m;
    }

    @Test
    public void renameMovesTheFileAndItsRows_deleteRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The files live in the Documents folder of external storage, with a second file,
        // taken.pdf, for the rename to collide with.
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        File file = new File(dir, "report.pdf");
        Files.writeString(file.toPath(), "x");
        File other = new File(dir, "taken.pdf");
        Files.writeString(other.toPath(), "y");
        DbHelper db = DbHelper.getInstance(app);
        // The file is both recent and bookmarked, so the rename and the delete below can be
        // checked against both tables.
        db.addFile(file.getAbsolutePath());
        db.addBookmark(file.getAbsolutePath());
        ArrayList<FileHolderModel> items = new ArrayList<>();
        items.add(model(file));
        // The adapter wraps the same list that the actions edit, and its click listener does
        // nothing.
        FileHolderAdapter adapter = new FileHolderAdapter(app, items, f -> { });

        // Renaming to the name already used by taken.pdf changes nothing: the original file stays,
        // and taken.pdf keeps its content "y".
        new FileMenuActions(adapter, items, app, items.get(0), db, 0).onSelect("taken");
        assertTrue(file.exists());
        assertEquals("y", Files.readString(other.toPath()));

        // Renaming to summary keeps .pdf, updates the list item's path, and moves the recent and
        // bookmark rows to the new absolute path.
        new FileMenuActions(adapter, items, app, items.get(0), db, 0).onSelect("summary");
        File renamed = new File(dir, "summary.pdf");
        assertFalse(file.exists());
        assertTrue(renamed.exists());
        assertEquals("summary.pdf", items.get(0).path);
        assertTrue(db.isRecent(renamed.getAbsolutePath()));
        assertTrue(db.isBookmarked(renamed.getAbsolutePath()));

        // onClose deletes the file, removes the item from the list and drops both of its rows.
        new FileMenuActions(adapter, items, app, items.get(0), db, 0).onClose();
        assertFalse(renamed.exists());
        assertTrue(items.isEmpty());
        assertFalse(db.isRecent(renamed.getAbsolutePath()));
        assertFalse(db.isBookmarked(renamed.getAbsolutePath()));

        // The extension stays, though the base name stands in it too.
        File doc = new File(dir, "doc.docx");
        Files.writeString(doc.toPath(), "z");
        // The list is empty after the delete, so doc.docx becomes item 0 for the next action.
        items.add(model(doc));
        new FileMenuActions(adapter, items, app, items.get(0), db, 0).onSelect("memo");
        assertTrue(new File(dir, "memo.docx").exists());
        assertEquals("memo.docx", items.get(0).path);
        db.close();
    }
}
