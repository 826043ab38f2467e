/*
 * One helper is kept per process, built on the application context. The tables are created on
 * first open, and each read or write opens the database itself, so callers need no setup. Writes
 * go through insertWithOnConflict, delete or the shared updatePath, and lookups go through has.
 * Both lists go through query, which reads paths newest first and fills each model from the file
 * on disk at that moment.
 */
package com.jaldavo.all.documentreader.documentapp.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's database: history_pdfs holds the files opened in the viewers (recents, last opened
 * first), stared_pdfs the favourites. Both are keyed by the file's absolute path.
 */
public class DbHelper extends SQLiteOpenHelper {
    static DbHelper instance;

    public static synchronized DbHelper getInstance(Context context) {
        // The application context is kept so that the shared helper does not hold on to the
        // activity that first asked for it.
        if (instance == null) instance = new DbHelper(context.getApplicationContext());
        return instance;
    }

    private DbHelper(Context context) {
        super(context, "document_reader.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Path is the primary key, so each table has at most one row per file.
        db.execSQL("CREATE TABLE history_pdfs (path TEXT PRIMARY KEY, last_accessed_at INTEGER)");
        db.execSQL("CREATE TABLE stared_pdfs (path TEXT PRIMARY KEY, created_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public void closeDatabase() {
        close();
    }

    // Recents: a viewer records each file it opens; opening it again moves it to the top.
    public void addFile(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("last_accessed_at", System.currentTimeMillis());
        // REPLACE drops the old row for this path and inserts one with the current time, which is
        // what lifts a reopened file to the top of getRecentFiles.
        getWritableDatabase().insertWithOnConflict("history_pdfs", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<FileHolderModel> getRecentFiles() {
        return query("history_pdfs", "last_accessed_at");
    }

    public boolean isRecent(String path) {
        return has("history_pdfs", path);
    }

    public boolean hasFile(String path) {
        return isRecent(path);
    }

    public void removeRecent(String path) {
        getWritableDatabase().delete("history_pdfs", "path=?", new String[]{path});
    }

    public void deleteRecent(String path) {
        removeRecent(path);
    }

    public void updateRecentPath(String oldPath, String newPath) {
        updatePath("history_pdfs", oldPath, newPath);
    }

    // Favourites
    public void addBookmark(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("created_at", System.currentTimeMillis());
        // IGNORE leaves an existing row untouched, so bookmarking twice keeps the first created_at
        // and the file's place in the list.
        getWritableDatabase().insertWithOnConflict("stared_pdfs", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public ArrayList<FileHolderModel> getFavoriteFiles() {
        return query("stared_pdfs", "created_at");
    }

    public boolean isBookmarked(String path) {
        return has("stared_pdfs", path);
    }

    public void removeBookmark(String path) {
        getWritableDatabase().delete("stared_pdfs", "path=?", new String[]{path});
    }

    public void deleteBookmark(String path) {
        removeBookmark(path);
    }

    public void updateBookmarkPath(String oldPath, String newPath) {
        updatePath("stared_pdfs", oldPath, newPath);
    }

    private boolean has(String table, String path) {
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"path"}, "path=?", new String[]{path}, null, null, null)) {
            // True when at least one row matched; the try block closes the cursor on every return.
            return cursor.moveToFirst();
        }
    }

    private void updatePath(String table, String oldPath, String newPath) {
        ContentValues values = new ContentValues();
        values.put("path", newPath);
        // Only the path column changes, so the row keeps its time and its place in the list; if no
        // row has oldPath, nothing is updated.
        getWritableDatabase().update(table, values, "path=?", new String[]{oldPath});
    }

    // Newest first; the model holds the file as AppUtils.loadFileList builds it.
    private ArrayList<FileHolderModel> query(String table, String timeColumn) {
        ArrayList<FileHolderModel> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"path"}, null, null, null, null, timeColumn + " DESC")) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                FileHolderModel model = new FileHolderModel();
                model.path = file.getName();
                model.name = file.getAbsolutePath();
                model.displayName = file.getAbsolutePath();
                // Size and time are read from disk when the list is built; a file that no longer
                // exists is still listed, with both at 0.
                model.fileSize = file.length();
                model.lastModified = file.lastModified();
                list.add(model);
            }
        }
        return list;
    }
}
