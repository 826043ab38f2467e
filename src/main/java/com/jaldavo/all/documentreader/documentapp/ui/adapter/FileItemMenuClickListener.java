/*
 * Opens the per-file options menu as a bottom sheet when a row's menu control is tapped. The int
 * type picks the class the stored adapter is cast to: 0 means FileHolderAdapter, and any other
 * value means FileRecentAdapter. Either way the adapter is refreshed, a FileMenuActions is built
 * over that adapter's list and context, the tapped model, the database helper and the row
 * position, and a BottomDialogFragment carrying those actions is shown.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import java.util.Objects;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragment;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;

public final class FileItemMenuClickListener implements View.OnClickListener {
    public final int type;
    public final DbHelper dbHelper;
    public final RecyclerView.Adapter adapter;
    /**
     * Adapter position captured when the listener is built; it is handed unchanged to
     * FileMenuActions.
     */
    public final int position;
    public final FileHolderModel model;

    public FileItemMenuClickListener(RecyclerView.Adapter adapter, FileHolderModel fileHolderModel, DbHelper dbHelper, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.model = fileHolderModel;
        this.dbHelper = dbHelper;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // A type of 0 with any adapter other than a FileHolderAdapter fails here with
                // ClassCastException; a null adapter passes the cast and is stopped on the next
                // line with a NullPointerException.
                FileHolderAdapter fileHolderAdapter = (FileHolderAdapter) this.adapter;
                Objects.requireNonNull(fileHolderAdapter);
                // The flag is set before notifyDataSetChanged() runs and before the bottom dialog opens.
                AdsInter.nativeEnabled = true;
                fileHolderAdapter.notifyDataSetChanged();
                FileMenuActions menuActions = new FileMenuActions(fileHolderAdapter, fileHolderAdapter.items, fileHolderAdapter.context, model, dbHelper, position);
                Context context = fileHolderAdapter.context;
                // The adapter's context must be an AppCompatActivity, because the dialog is shown
                // through its support FragmentManager; any other Context throws ClassCastException
                // here.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                BottomDialogFragment bottomDialogFragment = new BottomDialogFragment(context, model, menuActions, fileHolderAdapter);
                // The dialog class's simple name serves as the fragment tag.
                bottomDialogFragment.show(fragmentManager, BottomDialogFragment.class.getSimpleName());
                return;
            }
            // Every type other than 0 lands here and expects a FileRecentAdapter; the steps mirror
            // case 0.
            default: {
                FileRecentAdapter fileRecentAdapter = (FileRecentAdapter) this.adapter;
                Objects.requireNonNull(fileRecentAdapter);
                AdsInter.nativeEnabled = true;
                fileRecentAdapter.notifyDataSetChanged();
                FileMenuActions menuActions = new FileMenuActions(fileRecentAdapter, fileRecentAdapter.items, fileRecentAdapter.context, model, dbHelper, position);
                Context context = fileRecentAdapter.context;
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                BottomDialogFragment bottomDialogFragment = new BottomDialogFragment(context, model, menuActions, fileRecentAdapter);
                bottomDialogFragment.show(fragmentManager, BottomDialogFragment.class.getSimpleName());
                return;
            }
        }
    }
}
