/*
 * Bottom sheet of actions for one file. onCreateView fills in the path, date, size and a type icon
 * chosen from the extension, then routes the five action buttons to onClick. Each click opens a
 * delete, rename, info or add-to-home-screen dialog, or starts a share, then dismisses the sheet
 * and calls fragmentListener.onActionFinished. Closing the sheet reports to onDialogDismissed, and
 * the follow-up dialogs are handed BottomDialogActionListener and BottomDialogDismissListener
 * instances built on this fragment.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import com.jaldavo.all.documentreader.documentapp.R;
import listeners.BottomDialogActionListener;
import listeners.BottomDialogDismissListener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.activities.ListFileActivity;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.activities.SearchActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.listener.BottomDialogListener;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nlbn.ads.util.AppOpenManager;

import java.io.File;

public class BottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * State comes in through the constructor rather than fragment arguments, and all four fields
     * are final and set here.
     */
    public BottomDialogFragment(Context context, FileHolderModel fileHolderModel, BottomDialogListener bottomDialogListener, BottomDialogFragmentListener bottomDialogFragmentListener) {
        this.fileModel = fileHolderModel;
        this.hostContext = context;
        this.actionListener = bottomDialogListener;
        this.fragmentListener = bottomDialogFragmentListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.fragmentListener.onDialogDismissed();
    }
    /**
     * These three views are looked up in onCreateView and stay null before it runs.
     */
    public TextView detailView;
    public TextView nameView;
    public ImageView iconView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more_document, container, false);

        nameView = view.findViewById(R.id.subtitleText);
        detailView = view.findViewById(R.id.detailText);
        iconView = view.findViewById(R.id.fileTypeIcon);

        // The subtitle shows fileModel.path, while the extension and icon come from displayName.
        nameView.setText(fileModel.path);
        // Joins the formatted date and a short platform-formatted size for hostContext with three
        // spaces.
        detailView.setText(AppUtils.formatDate(fileModel.lastModified) + "   " + Formatter.formatShortFileSize(hostContext, fileModel.fileSize));
        String lowerCase =  AppUtils.getFileExtension(fileModel.displayName);
        int iconResId = R.drawable.ic_default_file;
        // b stays -1 unless the extension equals one of the fourteen literals below, which leaves
        // the default icon.
        byte b = -1;
        // string switch on the extension: hash code first, then equals
        switch (lowerCase.hashCode()) {
            // Each case label must equal String.hashCode() of the literal it then compares, and
            // equals rules out another string with the same hash. Matching is case-sensitive, so
            // "PDF" matches nothing.
            case 99640:
                if (lowerCase.equals("doc")) {
                    b = 0;
                    break;
                }
                break;
            case 105441:
                if (lowerCase.equals("jpg")) {
                    b = 1;
                    break;
                }
                break;
            case 110834:
                if (lowerCase.equals("pdf")) {
                    b = 2;
                    break;
                }
                break;
            case 111145:
                if (lowerCase.equals("png")) {
                    b = 3;
                    break;
                }
                break;
            case 111220:
                if (lowerCase.equals("ppt")) {
                    b = 4;
                    break;
                }
                break;
            case 113252:
                if (lowerCase.equals("rtf")) {
                    b = 5;
                    break;
                }
                break;
            case 115312:
                if (lowerCase.equals("txt")) {
                    b = 6;
                    break;
                }
                break;
            case 118783:
                if (lowerCase.equals("xls")) {
                    b = 7;
                    break;
                }
                break;
            case 3088960:
                if (lowerCase.equals("docx")) {
                    b = 8;
                    break;
                }
                break;
            case 3213227:
                if (lowerCase.equals("html")) {
                    b = 9;
                    break;
                }
                break;
            case 3268712:
                if (lowerCase.equals("jpeg")) {
                    b = 10;
                    break;
                }
                break;
            case 3447940:
                if (lowerCase.equals("pptx")) {
                    b = 11;
                    break;
                }
                break;
            case 3645340:
                if (lowerCase.equals("webp")) {
                    b = 12;
                    break;
                }
                break;
            case 3682393:
                if (lowerCase.equals("xlsx")) {
                    b = 13;
                    break;
                }
                break;
        }
        // Groups formats onto shared icons: doc and docx to Word, ppt and pptx to slides, jpg,
        // png, jpeg and webp to image, xls and xlsx to Excel. For example, "jpeg" gives b 10 and
        // ic_img.
        switch (b) {
            case 0:
            case 8:
                iconResId = R.drawable.ic_word;
                break;
            case 4:
            case 11:
                iconResId = R.drawable.ic_ppt;
                break;
            case 1:
            case 3:
            case 10:
            case 12:
                iconResId = R.drawable.ic_img;
                break;
            case 2:
                iconResId = R.drawable.ic_pdf;
                break;
            case 6:
                iconResId = R.drawable.ic_txt;
                break;
            case 7:
            case 13:
                iconResId = R.drawable.ic_excel;
                break;
            case 9:
                iconResId = R.drawable.ic_html;
                break;
            case 5:
                iconResId = R.drawable.ic_rtf;
                break;
        }
        iconView.setImageResource(iconResId);

        // All five buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        view.findViewById(R.id.deleteButton).setOnClickListener(this);
        view.findViewById(R.id.renameButton).setOnClickListener(this);
        view.findViewById(R.id.infoButton).setOnClickListener(this);
        view.findViewById(R.id.shareButton).setOnClickListener(this);
        view.findViewById(R.id.shortcutButton).setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        // Every branch dismisses the sheet and calls onActionFinished. Only delete, rename and
        // info attach a dismiss listener to their dialog, with codes 0, 1 and 2.
        int id = v.getId();
        BottomDialogFragmentListener listener;
        Context context = hostContext;

        if (id == R.id.deleteButton) {
            // The follow-up dialog is built on hostContext rather than on the sheet, so it is not
            // tied to the sheet being dismissed.
            Dialog dialog = new ConfirmDeleteDialog(context, new BottomDialogActionListener(this));
            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own shape show, and the width then
            // fills the screen while the height wraps content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The new dialog is shown before this sheet is dismissed.
            dialog.show();
            // The listener is read into a local before dismiss() runs.
            listener = fragmentListener;
            dismiss();
            listener.onActionFinished();
            // The dismiss listener is attached only after the dialog is already showing.
            dialog.setOnDismissListener(new BottomDialogDismissListener(this, 0));

        } else if (id == R.id.renameButton) {
            // The rename field starts with the base name that getBaseName derives from
            // fileModel.path.
            Dialog dialog = new RenameDialog(context, AppUtils.getBaseName(fileModel.path), new BottomDialogActionListener(this));
            Window window = dialog.getWindow();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rename is the only dialog here that an outside tap does not close.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            listener = fragmentListener;
            dismiss();
            listener.onActionFinished();
            dialog.setOnDismissListener(new BottomDialogDismissListener(this, 1));
        } else if (id == R.id.infoButton) {
            // Info is given fileModel directly and gets no action listener.
            Dialog dialog = new InfoDocumentDialog(context, fileModel);
            Window window = dialog.getWindow();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            listener = fragmentListener;
            dismiss();
            listener.onActionFinished();
            dialog.setOnDismissListener(new BottomDialogDismissListener(this, 2));
        } else if (id == R.id.shareButton) {
            // Turns off AppOpenManager's resume handling for the three list screens before the
            // share starts.
            AppOpenManager.getInstance().disableAppResumeWithActivity(ListFileActivity.class);
            AppOpenManager.getInstance().disableAppResumeWithActivity(SearchActivity.class);
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
            // The File is built from displayName, and no dialog is shown on this branch.
            AppUtils.scanAndShareFile(context, new File(fileModel.displayName));
            listener = fragmentListener;
            dismiss();
            listener.onActionFinished();
        } else if (id == R.id.shortcutButton) {
            // The shortcut label defaults to fileModel.path, and no dismiss listener is attached
            // on this branch.
            Dialog dialog = new AddToHomeScreenDialog(context, fileModel.path, new BottomDialogActionListener(this));
            Window window = dialog.getWindow();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            listener = fragmentListener;
            dismiss();
            listener.onActionFinished();

        }
    }


    /**
     * Context used for formatting and for every follow-up dialog.
     */
    public final Context hostContext;
    public final BottomDialogListener actionListener;
    /**
     * Receives onActionFinished after each action and onDialogDismissed whenever the sheet closes.
     */
    public final BottomDialogFragmentListener fragmentListener;

    /**
     * The file every action targets, whose path, displayName, size and lastModified feed the
     * header and the dialogs.
     */
    public final FileHolderModel fileModel;
}
