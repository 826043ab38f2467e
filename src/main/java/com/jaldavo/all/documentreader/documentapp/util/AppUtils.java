/*
 * Static helpers for a document reader. They get storage access, list non-empty files from the
 * MediaStore newest first, build name and extension strings, and filter a list into an adapter.
 * They also start the picker, viewer, shortcut and share flows. FileHolderModel keeps one mapping
 * throughout: path holds the bare file name, while name and displayName hold the absolute path.
 * Permission and picker results return to the calling activity's onActivityResult under request
 * codes 2296 and 1321; viewer results return through the caller's ActivityResultLauncher.
 */
package com.jaldavo.all.documentreader.documentapp.util;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.FileViewActivity;
import com.jaldavo.all.documentreader.documentapp.activities.PdfViewActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.FileHolderAdapter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AppUtils {
    // Java callers written against a Kotlin form reach the static helpers through this name.
    public static final AppUtils Companion = new AppUtils();

    /**
     * Below Android 11 this asks for the read and write runtime permissions through Dexter on the
     * calling thread. From Android 11 on, it opens the all-files-access settings screen instead,
     * matching the split in hasStoragePermission.
     */
    public static void requestStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Dexter.withContext(activity).withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                        }
                    }).onSameThread().check();
        } else {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                activity.startActivityForResult(intent, 2296);
            } catch (Exception e) {
                // If the per-app settings screen can't be started, this opens the general
                // all-files-access list, where the user must find the app; both paths report under
                // request code 2296.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                activity.startActivityForResult(intent, 2296);
            }
        }
    }

    /**
     * On Android 11 and later only all-files access counts. Below that, both read and write must
     * be granted, so one granted permission alone still returns false.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static ArrayList<FileHolderModel> queryFiles(Context context, String selection) {
        return loadFileList(context, selection);
    }

    /**
     * Lists rows from the external MediaStore Files table, newest DATE_ADDED first. The selection
     * is a raw WHERE clause with no arguments, and a null selection matches every row. A row is
     * kept only when DATA is non-null and the file has non-zero length, which also drops files
     * that no longer exist, since File.length returns 0 for them.
     */
    public static ArrayList<FileHolderModel> loadFileList(Context context, String selection) {
        ArrayList<FileHolderModel> list = new ArrayList<>();

        String[] projection = {MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE};

        Uri queryUri;
        String sortOrder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            queryUri = MediaStore.Files.getContentUri("external");
        } else {
            queryUri = MediaStore.Files.getContentUri("external");
        }
        sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        try (Cursor cursor = context.getContentResolver().query(
                queryUri, projection, selection, null, sortOrder)) {
            if (cursor.moveToFirst()) {
                // Only DATA is read from the cursor; size, date and names all come from the File
                // on disk.
                int colDATA = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                String path;
                do {
                    path = cursor.getString(colDATA);
                    if (path == null) continue;
                    File file = new File(path);
                    if (file.length() == 0) continue;
                    FileHolderModel model = new FileHolderModel();
                    // Example: DATA /storage/emulated/0/Download/a.pdf gives path a.pdf, and name
                    // and displayName /storage/emulated/0/Download/a.pdf. lastModified is the file
                    // system time, not DATE_ADDED.
                    model.path = file.getName();
                    model.name = file.getAbsolutePath();
                    model.displayName = file.getAbsolutePath();
                    model.fileSize = file.length();
                    model.lastModified = file.lastModified();
                    list.add(model);
                } while (cursor.moveToNext());
            }
        }
        return list;
    }

    /**
     * Picks an icon from the extension of displayName, then adds a home screen shortcut. Before
     * API 26 it uses the launcher broadcast; from API 26 it asks ShortcutManager to pin one, and
     * does nothing if pinning isn't supported.
     */
    public static void createShortcut(Context context, FileHolderModel item) {

        int iconId = R.drawable.ic_ai1;
        String extension = AppUtils.getFileExtension(item.displayName);

        // Any extension not listed here keeps the default ic_ai1 icon.
        switch (extension) {
            case "doc", "docx" -> {
                iconId = R.drawable.ic_doc;
            }
            case "ppt", "pptx" -> {
                iconId = R.drawable.ic_ppt;
            }
            case "xls", "xlsx" -> {
                iconId = R.drawable.ic_xsl;
            }
            case "pdf" -> {
                iconId = R.drawable.ic_pdff;
            }
        }

        // This broadcast carries only the app's plain launch intent, without the file extras. The
        // duplicate extra lets the launcher add another copy of an existing shortcut.
        if (Build.VERSION.SDK_INT < 26) {
            Intent shortcutIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            Intent addIntent = new Intent();
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, item.path);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(context, iconId));
            addIntent.putExtra("duplicate", true);
            context.sendBroadcast(addIntent);
        } else {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            Intent shortcutIntent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            // The file is passed to the launched activity under the same extra keys that
            // openFileViewer uses.
            shortcutIntent.setAction(Intent.ACTION_CREATE_SHORTCUT);
            shortcutIntent.putExtra("KEY_SELECTED_FILE_URI", item.displayName);
            shortcutIntent.putExtra("KEY_SELECTED_FILE_NAME", item.path);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                File file = new File(item.name);
                // The shortcut id is item.path, the bare file name, so files with the same name in
                // different folders share one id.
                ShortcutInfo shortcut = new ShortcutInfo.Builder(context, item.path)
                        .setShortLabel(file.getName())
                        .setLongLabel(file.getPath())
                        .setIcon(Icon.createWithResource(context, iconId))
                        .setIntent(shortcutIntent)
                        .build();
                // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                // added only there.
                int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT;
                shortcutManager.requestPinShortcut(
                        shortcut,
                        PendingIntent.getBroadcast(context, 1000,
                                new Intent("sc"), pendingIntentFlags).getIntentSender());
            }
        }
    }

    /**
     * Formats epoch milliseconds in the default locale and time zone; for example, 0 in UTC with
     * an English locale gives Jan 01 1970. A null argument throws on unboxing. A new formatter is
     * built on every call.
     */
    public static String formatDate(Long mills) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
        Date date = new Date(mills);
        return formatter.format(date);
    }

    /**
     * Turns the path into a file URI and takes the text after the last dot, so /docs/report.docx
     * gives docx.
     */
    public static String getFileExtension(String filePath) {
        String sourceFileUri = Uri.fromFile(new File(filePath)).toString();
        return MimeTypeMap.getFileExtensionFromUrl(sourceFileUri);
    }

    /**
     * Builds placeholder entries named with the localized untitled string plus an extension. Type
     * 0 gives three entries (.xls, .pdf, .ppt), types 1 to 7 give one each, and type 8 gives one
     * .xls entry already marked selected. Any other value returns an empty list.
     */
    public static ArrayList<FileHolderModel> createTemplateFiles(Context context, int type) {
        ArrayList<FileHolderModel> list = new ArrayList<>();
        switch (type) {
            case 0 -> {
                String xlsName = context.getString(R.string.untitled) + ".xls";
                list.add(new FileHolderModel(xlsName));
                String pdfName = context.getString(R.string.untitled) + ".pdf";
                list.add(new FileHolderModel(pdfName));
                String pptName = context.getString(R.string.untitled) + ".ppt";
                list.add(new FileHolderModel(pptName));
            }
            case 1 -> {
                String name = context.getString(R.string.untitled) + ".xls";
                list.add(new FileHolderModel(name));
            }
            case 2 -> {
                String name = context.getString(R.string.untitled) + ".pdf";
                list.add(new FileHolderModel(name));
            }
            case 3 -> {
                String name = context.getString(R.string.untitled) + ".doc";
                list.add(new FileHolderModel(name));
            }
            case 4 -> {
                String name = context.getString(R.string.untitled) + ".ppt";
                list.add(new FileHolderModel(name));
            }
            case 5 -> {
                String name = context.getString(R.string.untitled) + ".txt";
                list.add(new FileHolderModel(name));
            }
            case 6 -> {
                String name = context.getString(R.string.untitled) + ".html";
                list.add(new FileHolderModel(name));
            }
            case 7 -> {
                String name = context.getString(R.string.untitled) + ".rtf";
                list.add(new FileHolderModel(name));
            }
            case 8 -> {
                String name = context.getString(R.string.untitled) + ".xls";
                FileHolderModel model = new FileHolderModel(name);
                model.selected = true;
                list.add(model);
            }
        }
        return list;
    }

    public static void openDocumentPicker(Activity context) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            intent.setType("*/*");
            String[] mimeTypes = {
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/plain"
            };
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Start the picker only if some app can handle the intent
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivityForResult(intent, 1321);
                Log.d("24hq", "Intent dispatched.");
            } else {
                Log.d("24hq", "openDocument: Unable to resolve Intent.ACTION_OPEN_DOCUMENT {}");
            }

        } catch (ActivityNotFoundException e) {
            // Only this exception shows a message; any other exception is just printed.
            Toast.makeText(context, "No support application found!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts PdfViewActivity when path ends in .pdf (a case-sensitive check) and FileViewActivity
     * otherwise. The result comes back through the given launcher, and a null model starts
     * nothing.
     */
    public static void openFileViewer(Context context, FileHolderModel m, ActivityResultLauncher<Intent> openDocumentResultLauncher, Boolean isFromHome) {
        if (m != null) {
            Intent view;

            if (m.path.endsWith(".pdf")) {
                view = new Intent(context, PdfViewActivity.class);
            } else {
                view = new Intent(context, FileViewActivity.class);
            }

            // CLEAR_TOP with SINGLE_TOP reuses a viewer already in the task and clears the
            // activities above it, rather than stacking a new one.
            view.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            view.putExtra("KEY_SELECTED_FILE_URI", m.displayName);
            view.putExtra("KEY_SELECTED_FILE_NAME", m.path);
            view.putExtra("IS_FROM_MAIN", isFromHome);
            view.putExtra("FILE_PATH", m.name);
            openDocumentResultLauncher.launch(view);
        }
    }

    /**
     * Routes like openFileViewer but also passes typeFile, always sets IS_FROM_MAIN to true and
     * omits FILE_PATH. m must be non-null.
     */
    public static void openFileWithType(Context context, FileHolderModel m,
                                        String typeFile,
                                        ActivityResultLauncher<Intent> openDocumentResultLauncher) {
        Intent view;
        if (m.path.endsWith(".pdf")) {
            view = new Intent(context, PdfViewActivity.class);
        } else {
            view = new Intent(context, FileViewActivity.class);
        }

        view.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        view.putExtra("KEY_SELECTED_FILE_URI", m.displayName);
        view.putExtra("KEY_SELECTED_FILE_NAME", m.path);
        view.putExtra("KEY_INTENT_TYPE_FILE", typeFile);
        view.putExtra("IS_FROM_MAIN", Boolean.TRUE);

        openDocumentResultLauncher.launch(view);
    }

    /**
     * Drops everything up to the last platform separator, then the last dot and what follows it.
     * For example, /docs/report.final.pdf gives report.final, README stays README, and .nomedia
     * gives an empty string.
     */
    public static String getBaseName(String filePath) {
        String FILE_SEPARATOR = System.getProperty("file.separator");
        int index = filePath.lastIndexOf(Objects.requireNonNull(FILE_SEPARATOR));
        if (index != -1) {
            index++;
            filePath = filePath.substring(index);
        }

        int lastDotIndex = filePath.lastIndexOf(".");
        if (lastDotIndex == -1) {
            return filePath;
        }

        return filePath.substring(0, lastDotIndex);
    }

    /**
     * Because this delegates to getBaseName, it strips any last extension and the folder part, not
     * only .pdf.
     */
    public static String removePdfExtension(String fileName) {
        return getBaseName(fileName);
    }

    /**
     * Shows the entries whose path contains the trimmed text, ignoring case; since path is the
     * bare file name, folder names don't match. A blank query shows a copy of the whole list, and
     * any null argument leaves the adapter untouched.
     */
    public static void filterFiles(String text, ArrayList<FileHolderModel> listFile, FileHolderAdapter filterAdapter) {
        if (text != null && listFile != null && filterAdapter != null) {
            String query = text.trim().toLowerCase();
            ArrayList<FileHolderModel> filteredList = new ArrayList<>();

            if (query.isEmpty()) {
                filteredList.addAll(listFile);
                filterAdapter.items = filteredList;
                filterAdapter.notifyDataSetChanged();
                return;
            }

            for (FileHolderModel o : listFile) {
                if (o.path.toLowerCase().contains(query)) {
                    filteredList.add(o);
                }
                filterAdapter.items = filteredList;
                filterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The media scanner indexes the file so its callback receives a content URI, which
     * ShareAfterScanListener puts into a share chooser. If starting the scan throws, the exception
     * is dropped and no chooser appears.
     */
    public static void scanAndShareFile(Context context, File file) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, new ShareAfterScanListener(context));
        } catch (Exception e) {

        }
    }
}
