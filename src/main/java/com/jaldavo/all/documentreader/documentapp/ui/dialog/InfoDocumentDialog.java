/*
 * Read-only details dialog filled once from a FileHolderModel, showing its extension, name, path,
 * size and modified date. It has a close button and a click handler on one of its text views.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import com.jaldavo.all.documentreader.documentapp.R;
import listeners.AdapterActionListener;
import listeners.FileClickListener;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Formatter;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

public class InfoDocumentDialog extends Dialog {

    public InfoDocumentDialog(Context context, FileHolderModel fileHolderModel) {
        super(context);
        setContentView(R.layout.dialog_detail_file);
        final TextView path = findViewById(R.id.detailPathText);
        final TextView name = findViewById(R.id.detailNameText);
        final TextView size = findViewById(R.id.detailSizeText);
        final TextView type = findViewById(R.id.detailTypeText);
        final TextView modified = findViewById(R.id.detailModifiedText);
        String lowerCase = fileHolderModel.path;
        // Requires a dot in path, because lastIndexOf returns -1 otherwise and substring then
        // throws. The cut starts at the last dot and keeps it, so "/docs/report.pdf" gives ".pdf"
        // and "a.tar.gz" gives ".gz".
        String substring = lowerCase.substring(lowerCase.lastIndexOf("."));

        type.setText(substring);
        path.setText(fileHolderModel.name);
        name.setText(fileHolderModel.path);
        long fileSize = fileHolderModel.fileSize;
        // Formats the size in the platform's short style for this dialog's context.
        size.setText(Formatter.formatShortFileSize(context, fileSize));
        modified.setText(AppUtils.formatDate(fileHolderModel.lastModified));
        // Close uses AdapterActionListener with code 1, the same class GoPageDialog and
        // RenameDialog use with 0 and 2.
        findViewById(R.id.detailCloseButton).setOnClickListener(new AdapterActionListener(1, this));
        // FileClickListener with code 0 is attached to the view that shows fileHolderModel.path.
        name.setOnClickListener(new FileClickListener(0, context, fileHolderModel));


    }

    public static final int DEFAULT_STYLE = 0;

}
