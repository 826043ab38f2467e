/*
 * Base activity that applies the saved app language, draws edge to edge and shows full-screen
 * native ads. attachBaseContext wraps the base context with the stored language before any
 * resources load. onCreate makes the bars transparent and caches the decor view, this instance and
 * a one-percent width unit. onResume pushes the current ad settings to NotificationConfig and
 * reapplies the immersive flags. showNativeAd keeps at most one NativeFullDialog and reports the
 * result through the last ICallBackItem passed to it.
 */
package com.jaldavo.all.documentreader.documentapp.base

import android.view.WindowManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.SplashActivity
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotHorizontalMediaLeftBinding
import com.jaldavo.all.documentreader.documentapp.databinding.DialogExitAppBinding
import com.jaldavo.all.documentreader.documentapp.extentions.createLocalizedContext
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.SplashCleanActivity
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.ICallBackCheck
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.Admob
import com.nmhglobal.notificationkit.NotificationConfig

open class BaseActivity : AppCompatActivity(), BaseView {
    lateinit var instance: BaseActivity
    var decorView: View? = null
    /**
     * One percent of the screen width in pixels, set in onCreate. On a 1080 px wide display it is
     * 10.8, so 50 * pixelScale spans half the width.
     */
    var pixelScale = 0f
    private var nativeFullDialog: NativeFullDialog? = null
    var callBackItem: ICallBackItem? = null
    private var toast: Toast? = null

    final override fun showNativeAd(
        isBack: Boolean,
        strId: List<String>,
        isDelay: Boolean,
        iCallBackItem: ICallBackItem?
    ) {
        // Replaced on every call, so the dismiss listener below reports to the callback passed
        // most recently, not to the one current when the dialog was created.
        callBackItem = iCallBackItem
        if (isBack && AdsConfig.isFullAdsEnabled()) {
            // A second call while a dialog exists does not create another one; it only asks a
            // showing dialog to hide its loading state.
            if (nativeFullDialog == null) {
                nativeFullDialog = NativeFullDialog(this, strId)
                nativeFullDialog?.setOnDismiss(object :
                    ICallBackCheck {
                    override fun check() {
                        // Reports index -1 with true once the dialog is dismissed, then clears the
                        // field so the next call builds a fresh dialog.
                        callBackItem?.onItemClick(-1, true)
                        nativeFullDialog = null
                    }
                })
                // On a finishing or destroyed activity the dialog is not shown, but the field
                // stays set, so later calls take the else branch until a dismiss fires.
                if (!isFinishing && !isDestroyed) {
                    nativeFullDialog?.showNativeFull(isDelay)
                }
            } else {
                nativeFullDialog?.let {
                    if (it.isShowing) it.hideLoadingDelayed()
                }
            }
        } else {
            // When ads are off or this is not a back action, the callback is told at once with -1
            // for both arguments, so the caller goes on without a dialog.
            callBackItem?.onItemClick(-1, -1)
        }
    }

    fun showNativeAdInExit(binding: DialogExitAppBinding, nativeAd: NativeAd?) {
        val nativeAdBinding = AdsNativeBotHorizontalMediaLeftBinding.inflate(layoutInflater)
        nativeAdBinding.mediaContainer.setBackgroundResource(if (AdsConfig.isFullAdsEnabled()) R.drawable.bg_ads_native_left_tran else R.drawable.bg_ads_native_left)
        showView(binding.layoutNative)
        // Old children are removed first, so repeated loads leave a single ad view in the frame.
        binding.firstFrame.removeAllViews()
        binding.firstFrame.addView(nativeAdBinding.nativeAdView)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeAdBinding.nativeAdView)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume, so AdsConfig changes made while this activity was paused
        // reach NotificationConfig.
        NotificationConfig.a =
            AdsConfig.isFullAdsEnabled()
        NotificationConfig.b =
            if (AdsConfig.nativeIntroEnabled) SplashActivity::class.java.name
            else SplashCleanActivity::class.java.name

        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * Runs before onCreate, so every resource lookup in the activity uses the stored language. It
     * is final, so subclasses cannot skip it.
     */
    final override fun attachBaseContext(newBase: Context) {
        val shared = SharedPreferenceUtils.getInstance(newBase)
        val context: Context = createLocalizedContext(this, newBase, shared.getLanguage())
        super.attachBaseContext(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.decorView = getWindow().getDecorView()
        this.instance = this
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        getWindow().setNavigationBarColor(Color.parseColor("#01ffffff"))
        getWindow().setStatusBarColor(Color.parseColor(("#00000000")))
        decorView!!.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        this.pixelScale = getResources().getDisplayMetrics().widthPixels.toFloat() / 100f
    }

    fun showToast(message: String) {
        // Cancels the previous toast, so rapid calls replace the message instead of queuing them.
        if (toast != null) toast!!.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast!!.show()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
