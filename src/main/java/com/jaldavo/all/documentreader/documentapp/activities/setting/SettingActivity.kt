/*
 * Settings screen that shows or hides a section based on a stored "rate" flag, and carries out the
 * SettingView actions: share, policy page, language screen, rating dialog and return to the
 * document picker. initViews refreshes that section, then builds a SettingPresenter with this
 * activity as both context and view and binds it to the layout. Actions that leave for another app
 * first disable app-resume handling for this class, and onResume enables it again.
 */
package com.jaldavo.all.documentreader.documentapp.activities.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import callbacks.RatingCallback
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.activities.language.LanguageActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseDataBDActivity
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySettingBinding
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialog
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialogListener
import com.jaldavo.all.documentreader.documentapp.util.AdsInter
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.nlbn.ads.util.AppOpenManager

class SettingActivity : BaseDataBDActivity<ActivitySettingBinding, SettingPresenter>(),
    SettingView, RatingDialogListener {
    companion object {
        const val defaultZero = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initViews() {
        onSettingsRefresh()

        presenter = SettingPresenter(this, this)
        // Exposes the presenter to the layout binding; initPresenter stays empty because the
        // presenter is built here instead.
        binding.setPresenter(presenter)
    }

    override fun initPresenter() {
    }

    override fun onSettingsRefresh() {
        // A missing "rate" key counts as false, so rootLayout stays visible until that flag is
        // stored as true.
        if (SharedPreferenceUtils.getInstance(this).sharedPreferences.getBoolean("rate", false)) {
            binding.rootLayout.visibility = View.GONE
        } else {
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    override fun shareApp() {
        // Any exception while building or launching the share chooser is swallowed, so a failure
        // simply does nothing.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_app_title))
            intent.putExtra(
                Intent.EXTRA_TEXT,
                resources.getString(R.string.share_app_check_out_at) + "\"https://play.google.com/store/apps/details?id=" + packageName
            )
            AppOpenManager.getInstance().disableAppResumeWithActivity(this.javaClass)
            startActivity(Intent.createChooser(intent, resources.getString(R.string.share_via)))
        } catch (ignored: Exception) {
        }
    }

    override fun closeToMain() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(this.javaClass)

        // The reference may yield null; the nullable cast passes null on to openDocumentPicker
        // instead of throwing, and this screen finishes either way.
        val parentActivity = MainActivity.activityRef?.get()
        AppUtils.openDocumentPicker(parentActivity as MainActivity?)
        finish()

    }

    override fun openLanguage() {
        val sharedPreUtils = SharedPreferenceUtils.getInstance(this);
        // Both flags are written before LanguageActivity starts; this activity is not finished, so
        // it stays underneath.
        sharedPreUtils.putBoolean("IS_SHOW_BACK", true)
        sharedPreUtils.putBoolean("IS_FROM_SPLASH", false)


        val intent = Intent(this, LanguageActivity::class.java)
        intent.putExtra("boolean_complete_first_open_app", true)
        startActivity(intent)

    }

    override fun openPolicy() {
        try {
            val openURL = Intent(Intent.ACTION_VIEW)
            val url = "https://policy-site.example/policy"
            openURL.data = Uri.parse(url.replace("HTTPS", "https"))
            AppOpenManager.getInstance().disableAppResumeWithActivity(this.javaClass)

            startActivity(openURL)
        } catch (eNot: ActivityNotFoundException) {
            Log.d("vmh", "openPolicy: error")
        }
    }


    override fun showRatingDialog() {
        // adIndex is set to 1 before the dialog is shown; onDismissed and onRatingSubmitted below
        // do nothing with the result.
        AdsInter.adIndex = 1
        val ratingDialog = RatingDialog(RatingCallback(this, 0), this)
        ratingDialog.show(supportFragmentManager, "RatingDialog")

    }


    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(this.javaClass)
    }

    override fun showNativeAd(
        isShow: Boolean,
        strId: List<String>,
        moveToHome: Boolean,
        iCallBackItem: ICallBackItem?
    ) {

    }

    override fun onDismissed() {

    }

    override fun onRatingSubmitted() {}
}
