/*
 * Lowers the shared AdsInter.nativeEnabled flag when the dialog it is attached to closes and
 * refreshes the recent list so rows redraw with it off, undoing the raise PermissionClickListener
 * makes before showing the clear-recent dialog.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import android.content.DialogInterface;

import com.jaldavo.all.documentreader.documentapp.util.AdsInter;

public final class RecentDismissListener implements DialogInterface.OnDismissListener {

    public final RecentFragment fragment;

    public RecentDismissListener(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AdsInter.nativeEnabled = false;
        fragment.recentAdapter.notifyDataSetChanged();
    }
}
