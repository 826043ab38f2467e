/*
 * Handles three kinds of events raised around the main screen and its document viewers: a
 * permission recheck that refreshes every document list, a back action that closes the current
 * viewer, and an app update check result that may block the app with an update dialog. Each
 * callback casts the same target to the type it needs, so the caller must pass a target that
 * matches the interface it registers this object under. check() and onSuccess() both expect a
 * MainActivity, while onItemClick expects one of the three back callbacks, chosen by kind.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.databinding.DialogUpdateAppBinding
import com.jaldavo.all.documentreader.documentapp.extentions.visible
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AdsInter
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.ICallBackCheck
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.nlbn.ads.util.ConsentHelper
import listeners.AdapterActionListener

/**
 * One class serves three callback interfaces. kind picks which activity onItemClick finishes,
 * and target is cast to the type each callback expects. A mismatched target throws
 * ClassCastException only when that callback runs.
 */
internal class ActivityCallbackHandler(private val kind: Int, private val target: Any) :
    ICallBackItem,ICallBackCheck,
    OnSuccessListener<Any> {

    /**
     * Lists are refreshed only when storage permission is held. The tool fragment's native layout
     * is handled afterwards, whatever the permission result.
     */
    override fun check() {
        (target as MainActivity).apply {
            if (AppUtils.hasStoragePermission(this)) {
                homeFragment.apply {
                    allFragment.let {
                        // AdsInter.interEnabled is a shared flag, so after this block it stays
                        // false for every list. A null adapter skips the refresh, but the flag is
                        // still cleared.
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }

                    excelFragment.let {
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }

                    htmlFragment.let {
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }

                    pdfFragment.let {
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }

                    pptFragment.let {
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }

                    txtFragment.let {
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }

                    rtfFragment.let {
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }

                    wordFragment.let {
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }
                    imageFragment.let {
                        AdsInter.interEnabled = false
                        it.adapter?.notifyDataSetChanged()
                    }
                }

                recentFragment.apply {
                    // The recent list clears nativeEnabled instead, and its adapter is called
                    // without a null check.
                    AdsInter.nativeEnabled = false
                    recentAdapter.notifyDataSetChanged()
                }

                favFragment.apply {
                    AdsInter.interEnabled = false
                    // Favourites reload their data through refreshData rather than through an
                    // adapter notification.
                    refreshData()
                }
            }
            toolFragment.apply {
            if (AdsConfig.isNetworkConnected(requireContext())&&ConsentHelper.getInstance(requireContext())
                    .canRequestAds()&&AdsConfig.isFullAdsEnabled()&&AdsConfig.interSettingEnabled)
                // The layout is only ever made visible here. When any of the four conditions
                // fails, it keeps whatever visibility it already had.
                binding.layoutNative.visible()
        }

        }
    }

    /**
     * p and item are ignored. kind 0 finishes the file view, 1 the list, and any other value the PDF
     * view.
     */
    override fun onItemClick(p: Int, item: Any?) {
        when (kind) {
            0 -> (target as FileViewBackCallback).activity.finish()
            1 -> (target as ListFileBackCallback).activity.finish()
            else -> {
                (target as PdfViewBackCallback).apply {
                    activity.finish()
                }

            }
        }
    }

    /**
     * The dialog appears only when an update is available and an immediate update is allowed.
     */
    override fun onSuccess(result: Any?) {
        // Any result that is not an AppUpdateInfo throws ClassCastException.
        val appUpdateInfo = result as AppUpdateInfo
        (target as MainActivity).apply {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                val dialogView = DialogUpdateAppBinding.inflate(
                    LayoutInflater.from(instance)
                )
                val builder =
                    AlertDialog.Builder(instance, R.style.AlertDialogTheme)
                        .create()
                // Neither a back press nor a touch outside the dialog can dismiss it.
                builder.setCancelable(false)
                builder.setView(dialogView.root)
                builder.show()
                // Size the dialog relative to the screen width
                val wButton = instance.resources.displayMetrics.widthPixels / 100f
                // The params are read after show(), once the root is attached. For a screen 1080
                // px wide, wButton is 10.8, which gives a width of 755 and a height of 916.
                dialogView.root.layoutParams.apply {
                    width = (69.96f * wButton).toInt()
                    height = (wButton * 84.889f).toInt()
                }
                // Only messageText gets a click handler here, through AdapterActionListener kind 9
                // on the activity instance.
                dialogView.messageText.setOnClickListener(
                    AdapterActionListener(9, this.instance)
                )
            }
        }
    }

}
