/*
 * Dispatches the toolbar and screen actions of the PDF viewer by variant, working on the fields
 * and binding of the PdfViewActivity it holds. The cases are file info, close, toggling the
 * overlay controls, share, print, go to page, preview, switching swipe direction, and a back press
 * for any other value. Toggle and share work with PdfViewDelayedRunnable. The toggle posts the
 * activity's show and hide runnables on its hideHandler, and share posts a variant 3 runnable that
 * re-enables the progress layout one second later. Actions that need a file return early when
 * filePath is null.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.graphics.Color;
import android.view.ViewGroup;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PrintManager;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.PrintDocumentAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.GoPageDialog;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.InfoDocumentDialog;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.jaldavo.all.documentreader.documentapp.R;
import com.nlbn.ads.util.AppOpenManager;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public final class PdfActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 pick a case; any other value performs a back press.
     */
    public final int variant;

    public final PdfViewActivity activity;

    public PdfActionClickListener(PdfViewActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PdfViewActivity pdfViewActivity = this.activity;
        switch (this.variant) {
            case 0: {
                if (pdfViewActivity.filePath == null) return;
                File file = new File(pdfViewActivity.filePath);
                // The model is built from the file on disk at each click; for a missing file,
                // File.length and lastModified both read as 0.
                FileHolderModel fileHolderModel = new FileHolderModel();
                fileHolderModel.path = file.getName();
                fileHolderModel.name = file.getAbsolutePath();
                fileHolderModel.displayName = file.getAbsolutePath();
                fileHolderModel.fileSize = file.length();
                fileHolderModel.lastModified = file.lastModified();
                Dialog dialog = new InfoDocumentDialog(pdfViewActivity.context, fileHolderModel);
                Window window = dialog.getWindow();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                return;
            }
            case 1: {
                pdfViewActivity.finish();
                return;
            }

            case 2: {
                // The same button hides the controls when they are shown and shows them otherwise.
                if (pdfViewActivity.controlsVisible) {
                    pdfViewActivity.hide();
                    return;
                }
                // These layout flags let the content draw under the system bars while the controls
                // come back.
                pdfViewActivity.binding.pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                pdfViewActivity.controlsVisible = true;
                Handler handler = pdfViewActivity.hideHandler;
                // Cancelling a pending part-hide first keeps it from undoing this show; the show
                // runnable then runs after 1 ms.
                handler.removeCallbacks(pdfViewActivity.hidePartRunnable);
                handler.postDelayed(pdfViewActivity.showPartRunnable, 1);
                // Without autoHide the controls stay up until the next click.
                if (!pdfViewActivity.autoHide) return;
                // Schedule the controls to hide again after 10 seconds
                PdfViewDelayedRunnable pdfViewDelayedRunnable = pdfViewActivity.hideRunnable;
                // Removing before posting restarts the 10-second wait on every show, so only one
                // delayed hide is pending.
                handler.removeCallbacks(pdfViewDelayedRunnable);
                handler.postDelayed(pdfViewDelayedRunnable, 10000);
                return;
            }

            case 3: {
                if (pdfViewActivity.filePath == null) return;
                // The progress layout stays disabled while the share starts; the variant 3
                // runnable posted below re-enables it after 1000 ms.
                pdfViewActivity.binding.progressLayout.setEnabled(false);
                AppOpenManager.getInstance().disableAppResumeWithActivity(PdfViewActivity.class);
                AppUtils.scanAndShareFile(pdfViewActivity.context, new File(pdfViewActivity.filePath));
                new Handler().postDelayed(new PdfViewDelayedRunnable(pdfViewActivity, 3), 1000);
                return;
            }

            case 4: {
                String path = pdfViewActivity.filePath;
                // break leaves the switch, so a missing path makes the click do nothing.
                if (path == null) break;
                Context context = pdfViewActivity.context;
                Uri uri = Uri.fromFile(new File(path));
                try {
                    // Opening the document first detects password-protected or unreadable files
                    PdfiumCore pdfiumCore = new PdfiumCore(context);
                    // try-with-resources closes the descriptor even when newDocument throws, and
                    // the document is closed right after opening because only whether it opens
                    // matters here.
                    try (ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
                        pdfiumCore.closeDocument(pdfiumCore.newDocument(fileDescriptor, null));
                    }
                    PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                    String jobName = context.getString(R.string.app_name) + " Document";
                    // Without a print service the click ends silently.
                    if (printManager == null) break;
                    printManager.print(jobName, new PrintDocumentAdapter(uri, context), null);
                    break;
                } catch (PdfPasswordException e) {
                    Toast.makeText(context, R.string.pdf_file_protected_by_password, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    Toast.makeText(context, R.string.print_read_error, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    break;
                } catch (Exception e) {
                    Toast.makeText(context, R.string.print_failed, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    break;
                }
            }

            case 5: {
                PDFView pdfView = pdfViewActivity.binding.pdfView;
                // The dialog receives the page count and a PdfGoPageListener built around the
                // PDFView.
                Dialog dialog = new GoPageDialog(pdfViewActivity.context, new PdfGoPageListener(5, pdfView), pdfView.getPageCount());
                Window window = dialog.getWindow();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                return;
            }

            case 6: {
                if (pdfViewActivity.filePath == null) return;
                Uri uri = Uri.fromFile(new File(pdfViewActivity.filePath));
                try {
                    Intent intent = new Intent(pdfViewActivity, PreviewPdfActivity.class);
                    // The URI is passed as a string extra; the result comes back to this
                    // activity's onActivityResult with request code 3432434.
                    intent.putExtra("PDF_URI", uri.toString());
                    intent.putExtra("PDF_FILE_NAME", pdfViewActivity.fileName);
                    pdfViewActivity.startActivityForResult(intent, 3432434);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(pdfViewActivity.context, R.string.open_preview_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            case 7: {
                // Read the stored orientation, then reload with the opposite one and store it
                pdfViewActivity.swipeHorizontal = SharedPreferenceUtils.getInstance(pdfViewActivity).preferences.getBoolean("prefs_swipe_horizontal_enabled", false);
                // The icon and title show the mode the click switches to: a stored false shows the
                // swipe-enable icon and the horizontal label.
                if (!pdfViewActivity.swipeHorizontal) {
                    pdfViewActivity.binding.moreIcon.setImageResource(R.drawable.ic_outline_swipe_enable_24);
                    pdfViewActivity.binding.titleText.setText(R.string.horizontal);
                } else {
                    pdfViewActivity.binding.moreIcon.setImageResource(R.drawable.ic_outline_swipe_disable_24px);
                    pdfViewActivity.binding.titleText.setText(R.string.vertical);
                }

                // Trace: a stored true reloads at the current page with swipe false and
                // FitPolicy.WIDTH, stores false and shows the vertical toast. A stored false
                // reloads with true and FitPolicy.HEIGHT and stores true. The swipeHorizontal
                // field itself keeps the value read before the switch.
                if (pdfViewActivity.swipeHorizontal) {
                    pdfViewActivity.reloadPdf(pdfViewActivity.pdfSource, pdfViewActivity.binding.pdfView.getCurrentPage(), !pdfViewActivity.swipeHorizontal, FitPolicy.WIDTH);
                    Toast.makeText(pdfViewActivity.context, R.string.vertical_enabled, Toast.LENGTH_SHORT).show();
                    SharedPreferenceUtils.getInstance(pdfViewActivity).putBoolean("prefs_swipe_horizontal_enabled", !pdfViewActivity.swipeHorizontal);
                    return;
                }
                pdfViewActivity.reloadPdf(pdfViewActivity.pdfSource, pdfViewActivity.binding.pdfView.getCurrentPage(), !pdfViewActivity.swipeHorizontal, FitPolicy.HEIGHT);
                SharedPreferenceUtils.getInstance(pdfViewActivity).putBoolean("prefs_swipe_horizontal_enabled", !pdfViewActivity.swipeHorizontal);
                Toast.makeText(pdfViewActivity.context, R.string.horizontal_enabled, Toast.LENGTH_SHORT).show();
                return;
            }

            default: {
                // This goes through the back dispatcher, so registered back callbacks run, unlike
                // the plain finish in case 1.
                pdfViewActivity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
