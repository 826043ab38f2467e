package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import listeners.AdapterActionListener;
import listeners.FileClickListener;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Formatter;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

public class InfoDocumentDialog extends Dialog {

    /**
     * Fills read-only file details; the name view also gets a click handler.
     */
    public InfoDocumentDialog(Context context, FileHolderModel fileHolderModel) {
        super(context);
        setContentView(2131492994);
        final TextView path = findViewById(2131297313);
        final TextView name = findViewById(2131297326);
        final TextView size = findViewById(2131297328);
        final TextView type = findViewById(2131297302);
        final TextView modified = findViewById(2131297288);
        String lowerCase = fileHolderModel.path;
        // The path must contain a dot, or lastIndexOf returns -1 and substring throws. The result
        // keeps the dot: "/a/b.pdf" gives ".pdf", "/a.b/c" gives ".b/c".
        String substring = lowerCase.substring(lowerCase.lastIndexOf("."));

        type.setText(substring);
        path.setText(fileHolderModel.name);
        name.setText(fileHolderModel.path);
        long fileSize = fileHolderModel.fileSize;
        size.setText(Formatter.formatShortFileSize(context, fileSize));
        modified.setText(AppUtils.formatDate(fileHolderModel.lastModified));
        findViewById(2131296424).setOnClickListener(new AdapterActionListener(1, this));
        name.setOnClickListener(new FileClickListener(0, context, fileHolderModel));


    }

    public static final int DEFAULT_STYLE = 0;

}
