/*
 * Shows each page of a PDF, passed in as a content URI string, as a grid of thumbnails and returns
 * the page the user taps. onCreate starts a background task that opens the document with Pdfium,
 * renders every page to a JPEG under a temporary folder on external storage and appends a PDFPage
 * for it to the shared pages list. When the task finishes, onPostExecute binds that list to the
 * grid. A tap sets the chosen position as the activity result and finishes; onDestroy empties the
 * temporary folder and cancels the task.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.base.BaseActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.PDFPage;
import com.jaldavo.all.documentreader.documentapp.listener.PreviewPdfListener;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.PreviewPdfAdapter;
import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PreviewPdfActivity extends BaseActivity {
    public static final int DEFAULT_PAGE = 0;
    public EmptyRecyclerView recyclerView;
    public PreviewPdfAdapter adapter;
    public ProgressBar progressBar;
    public String tempDirPath, fileName, pdfName;
    public final String TAG = "PreviewPdfActivity";

    /**
     * Filled by the worker thread, one entry per page in page order, and read by the adapter only
     * after the task has finished.
     */
    public final ArrayList<PDFPage> pages = new ArrayList<>();
    public LoadPdfPictureThumbnail loadTask;
    public ImageView backButton;

    public TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_page_chooser);

        // Ends with a slash so names can be appended directly; every thumbnail path and the path
        // check below are built from this string.
        tempDirPath = Environment.getExternalStorageDirectory() + "/Pictures/AllPdf/tmp/";

        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_toolbar));

        recyclerView = findViewById(R.id.rvThumbnails);

        progressBar = findViewById(R.id.loadProgress);


        backButton = findViewById(R.id.backBtn);
        tvTitle = findViewById(R.id.tvTitle);

        Intent intent = getIntent();
        if (intent != null) {
            String dir = intent.getStringExtra("PDF_URI");

            fileName = intent.getStringExtra("PDF_FILE_NAME");
            loadTask = new LoadPdfPictureThumbnail();
            // The reference must be set before execute, since the task reaches the activity only
            // through it; being weak, it does not keep a destroyed activity alive.
            loadTask.activityRef = new WeakReference<>(this);
            // The URI string is parsed back with Uri.parse on the worker thread.
            loadTask.execute(dir);
        }
        backButton.setOnClickListener(new ToolbarClickListener(this,2));
        tvTitle.setText(fileName);
        tvTitle.setSelected(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        File f = new File(tempDirPath);
        // Remove everything inside the temp directory, keeping the directory itself
        if (f.exists() && f.isDirectory()) {
            try {
                // -xdev keeps find from crossing into other file systems; exec starts a separate
                // process and returns without waiting, so deletion may still be running when this
                // method ends.
                Runtime.getRuntime().exec("find " + tempDirPath + " -xdev -mindepth 1 -delete");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "Deleting temp dir " + tempDirPath);

        if (loadTask != null) {
            // isCancelled is checked only before the document is opened, so once rendering has
            // begun the page loop runs to the last page.
            loadTask.cancel(true);
        }
    }

    public static class LoadPdfPictureThumbnail extends AsyncTask<String, Void, Void> {
        public WeakReference<PreviewPdfActivity> activityRef;

        @Override
        public Void doInBackground(String... params) {
            PdfiumCore pdfiumCore = new PdfiumCore(activityRef.get());
            // Later path building reads pdfName, so it is copied from fileName first.
            activityRef.get().pdfName = activityRef.get().fileName;
            Uri uri = Uri.parse(params[0]);
            Log.d(activityRef.get().TAG, "Loading page thumbs from uri " + uri.toString());
            try {
                if (!isCancelled()) {
                    ParcelFileDescriptor parcelFileDescriptor =
                            activityRef.get().getContentResolver().openFileDescriptor(uri, "r");

                    String tempThumbDir = activityRef.get().tempDirPath + activityRef.get().pdfName;
                    // A null password is passed, so the document is opened without one.
                    PdfDocument pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor, null);
                    int pageCount = pdfiumCore.getPageCount(pdfDocument);
                    Log.d(activityRef.get().TAG, "Total number of pages " + pageCount);
                    File tempDir = new File(tempThumbDir);
                    File baseDir = new File(activityRef.get().tempDirPath);
                    // Canonical paths resolve ".." and links, so a name that would land outside
                    // the base throws here; the catch below then ends the run with no pages
                    // listed.
                    if (!isInsideDir(baseDir, tempDir)) {
                        throw new IOException("Invalid file name " + activityRef.get().pdfName);
                    }
                    if (!tempDir.exists()) {
                        tempDir.mkdirs();
                    }

                    for (int i = 0; i < pageCount; ++i) {
                        int pageNum = i + 1;
                        // Page numbers are 1-based while Pdfium's index i is 0-based; e.g. pdfName
                        // report.pdf gives .../tmp/report.pdfpage-1.jpg for i = 0.
                        String outputFile = activityRef.get().tempDirPath + activityRef.get().pdfName + "page-" + pageNum + ".jpg";
                        Log.d(activityRef.get().TAG, "Generating temp share img " + outputFile);
                        if (!isInsideDir(baseDir, new File(outputFile))) {
                            throw new IOException("Invalid file name " + activityRef.get().pdfName);
                        }

                        // Opened before rendering; on each path that completes the iteration
                        // out.close() runs before the next page.
                        FileOutputStream out = new FileOutputStream(outputFile);
                        pdfiumCore.openPage(pdfDocument, i);
                        // Point sizes are used directly as pixel sizes, so a 612 x 792 point page
                        // becomes a 612 x 792 bitmap.
                        int width = pdfiumCore.getPageWidthPoint(pdfDocument, i);
                        int height = pdfiumCore.getPageHeightPoint(pdfDocument, i);
                        try {
                            // ARGB_8888 takes 4 bytes per pixel, so that page needs about 1.9 MB.
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            try {
                                // Renders the whole page at origin 0,0 to fill the bitmap; the
                                // final true also draws annotations.
                                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0,
                                        width, height, true);

                                try {
                                    // Quality 100 is the highest JPEG setting.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                } catch (OutOfMemoryError ignored) {

                                }
                            } catch (OutOfMemoryError e) {
                                // This task runs off the main thread, so both toasts are posted to the main thread.
                                PreviewPdfActivity activity = activityRef.get();
                                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.err_out_of_memory), Toast.LENGTH_LONG).show());
                                e.printStackTrace();

                                // Each path that finishes an iteration adds exactly one entry, so
                                // list position p always stands for page p + 1.
                                activityRef.get().pages.add(new PDFPage(pageNum, Uri.fromFile(new File(outputFile))));
                                out.close();
                                continue;
                            }

                        } catch (OutOfMemoryError e) {
                            PreviewPdfActivity activity = activityRef.get();
                            activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.err_out_of_memory), Toast.LENGTH_LONG).show());
                            e.printStackTrace();

                            activityRef.get().pages.add(new PDFPage(pageNum, Uri.fromFile(new File(outputFile))));
                            out.close();
                            continue;
                        }

                        activityRef.get().pages.add(new PDFPage(pageNum, Uri.fromFile(new File(outputFile))));
                        out.close();
                    }
                    // Reached only when every page finished without an exception.
                    pdfiumCore.closeDocument(pdfDocument);

                }
            } catch (Exception | UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * True when target is the base itself or lies below it; appending the separator keeps a
         * base /tmp/ab from matching /tmp/abc.
         */
        private static boolean isInsideDir(File base, File target) throws IOException {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (activityRef.get() != null) {
                LoadPdfPictureThumbnail task = this;
                activityRef.get().adapter = new PreviewPdfAdapter(activityRef.get(), activityRef.get().pages, new PreviewPdfListener() {
                    @Override
                    public void onPageChanged(int position) {
                        Intent resultIntent = new Intent();
                        // The 0-based adapter position is returned as is, so position 0 is page 1.
                        resultIntent.putExtra("page_pdf", position);
                        task.activityRef.get().setResult(Activity.RESULT_OK, resultIntent);
                        task.activityRef.get().finish();
                    }
                });
                int spanCount;
                // Six columns when the landscape resource is true, otherwise three.
                spanCount=activityRef.get().getResources().getBoolean(R.bool.landscape)?6:3;
                activityRef.get().recyclerView.setLayoutManager(new GridLayoutManager(activityRef.get(), spanCount));
                activityRef.get().progressBar.setVisibility(View.GONE);
                activityRef.get().recyclerView.setAdapter(activityRef.get().adapter);
            }
        }
    }
}
