package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.jaldavo.all.documentreader.documentapp.ui.dialog.ConfirmDeleteDialog;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;

/**
 * Kind 2: the recents screen's clear button asks to confirm, then RecentFragmentCallbacks empties
 * the history; closing the dialog redraws the list.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final RecentFragment fragment;
    public final int kind;

    public FragmentClickListener(RecentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AdsInter.nativeEnabled = true;
        fragment.recentAdapter.notifyDataSetChanged();
        Dialog dialog = new ConfirmDeleteDialog(fragment.requireContext(), new RecentFragmentCallbacks(fragment));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnDismissListener(new RecentDismissListener(fragment));
        dialog.show();
    }
}
