/*
 * One callback object serving three interfaces, with owner typed by role: a RecentFragment for
 * file clicks and delete confirmation, a List of titles for tab setup. Calling a method whose
 * owner is of the other kind fails with a ClassCastException. Confirming deletion clears the
 * history table and reloads the list. Opening a file either runs the interstitial flow, with
 * RecentAdCallback given the file details, or opens it directly.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import com.jaldavo.all.documentreader.documentapp.R;
import android.text.TextUtils;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.listener.DeleteDialogListener;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.FileRecentAdapter;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.jaldavo.all.documentreader.documentapp.util.ContextUtilsKt;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;
import java.util.List;

public final class RecentFragmentCallbacks implements
        FileRecentAdapter.OnClickFileRecentListener,
        DeleteDialogListener,
        TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Cast on every call to the type the called method needs, so one instance serves only one
     * role.
     */
    public final Object owner;

    public RecentFragmentCallbacks(Object owner) {
        this.owner = owner;
    }

    //  DeleteDialogListener
    @Override
    public void onDeleteConfirmed() {
        RecentFragment fragment = (RecentFragment) owner;
        DbHelper dbHelper = fragment.dbHelper;
        // A null where clause and null arguments delete every row in history_pdfs.
        dbHelper.getDatabase().delete("history_pdfs", null, null);
        dbHelper.closeDatabase();
        // The list is reloaded only after the table is cleared and the database closed, on the
        // serial executor, after any reload still running.
        new RecentFragment.UpdateRecent(fragment).execute();
    }

    // OnClickFileRecentListener
    @Override
    public void onFileClick(FileHolderModel fileModel, String filePath) {
        RecentFragment fragment = (RecentFragment) owner;
        MainActivity activity = (MainActivity) fragment.requireActivity();

        ArrayList<String> natives = new ArrayList<>();
        // The full-screen native slot is added only when ads are enabled, while the interstitial
        // list always holds exactly one id.
        if (AdsConfig.adsEnabled) {
            natives.add(fragment.getString(R.string.native_full_screen));
        }

        ArrayList<String> inters = new ArrayList<>();
        inters.add(fragment.getString(R.string.inter_open_recent_file));

        // The ad path needs all four conditions: network, user consent, cooldown elapsed and the
        // remote switch on; if any fails, the file opens straight away.
        if (ContextUtilsKt.isNetworkConnected(fragment.requireActivity())
                && ConsentHelper.getInstance(fragment.requireContext()).canRequestAds()
                && AdsConfig.Companion.isAdCooldownOver()
                && RemoteConfig.interOpenFileEnabled) {
            // The file, path and activity go to RecentAdCallback and nothing is opened here.
            Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                    fragment.requireActivity(), inters, natives, true,
                    new RecentAdCallback(fragment, fileModel, filePath, activity));
        } else {
            AppUtils.openFileWithType(fragment.mainActivity, fileModel, filePath, activity.launcher);
        }
    }

    // TabLayoutMediator.TabConfigurationStrategy
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        @SuppressWarnings("unchecked")
        List<CharSequence> items = (List<CharSequence>) owner;
        // position indexes the title list directly, so it must hold at least as many entries as
        // there are tabs.
        CharSequence pageTitle = items.get(position);
        // The title also becomes the content description when the tab has none and the title is not empty.
        tab.setText(pageTitle);
    }
}
