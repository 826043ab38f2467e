/*
 * Full-screen dialog that loads a native ad into its container and closes itself when the ad can't
 * be shown. showNativeFull shows the window first and then checks network, consent and the
 * full-ads flag; if any check fails, it dismisses at once. Otherwise it pauses app-open resume for
 * the activity, shows the loading view f and loads from strIds, or from the single home id when
 * strIds is empty. A loaded ad replaces the contents of b and may start a three-second countdown.
 * The close button, the countdown, load failure and failed checks all end in dismissDialog, which
 * turns app resume back on and fires the dismiss callback.
 */
package com.jaldavo.all.documentreader.documentapp.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.DialogNativeFullScrBinding
import com.jaldavo.all.documentreader.documentapp.databinding.LayoutNativeFullBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.ICallBackCheck
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

import java.util.Timer
import java.util.TimerTask

class NativeFullDialog(private val activity: AppCompatActivity, private val strIds: List<String>) : AlertDialog(activity, R.style.AlertDialogNativeFull) {
    private var dismissCallback: ICallBackCheck? = null
    /**
     * Inflated from the activity's context and attached as the dialog's content in init.
     */
    private val binding = DialogNativeFullScrBinding.inflate(LayoutInflater.from(activity))
    private var adLoaded = false
    private var countDownTimer: Timer? = null
    /**
     * Seconds left before the ad closes itself; startCountDown sets it back to 3.
     */
    private var countDown = 3
    private var hasCountDown: Boolean = true


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        setView(binding.root)
        setCancelable(false)
        // Kept non-focusable until showNativeFull has shown the window and set the immersive
        // flags, then cleared there.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    /**
     * ok is stored as hasCountDown, which decides whether a loaded ad starts the auto-close
     * countdown.
     */
    fun showNativeFull(ok: Boolean) {
        hasCountDown = ok
        this.show()
        this.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        this.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // The dialog is already visible here, so a failed check closes it and still runs the
        // dismiss callback.
        if (!AdsConfig.isNetworkConnected(activity)
            || !ConsentHelper.getInstance(activity).canRequestAds()
            || !AdsConfig.isFullAdsEnabled()
        ) {
            dismissDialog()
            return
        }

        // Paired with enableAppResumeWithActivity in the finally block of dismissDialog.
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.javaClass)
        if (!binding.f.isVisible) binding.f.show()
        val ids = if (strIds.isEmpty()) listOf(activity.getString(R.string.id_native_home)) else strIds
        AdsConfig.loadNativeAdWithFallback(activity, ids, object : NativeCallback() {

            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // The loading view is hidden just below, so a later load callback starts the
                // countdown again only if hideLoadingDelayed has shown f in the meantime.
                if (binding.f.isVisible && hasCountDown) {
                    startCountDown()
                }
                binding.f.hide()

                adLoaded = true
                val adLayout = LayoutNativeFullBinding.inflate(LayoutInflater.from(activity)).root
                // Clearing b first means a repeated load swaps the ad instead of stacking two.
                binding.b.removeAllViews()
                binding.b.addView(adLayout)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adLayout)
            }

            override fun onAdFailedToLoad() {
                super.onAdFailedToLoad()
                dismissDialog()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swallows taps on the countdown text
        binding.e.setOnClickListener {
        }

        // Setting the timer to null before dismissing makes any tick already posted return early.
        binding.d.setOnClickListener {
            countDownTimer?.cancel()
            countDownTimer = null
            dismissDialog()
        }
    }

    fun dismissDialog() {
        try {
            if (this.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                this.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when dismiss is skipped because the activity is finishing or destroyed, or
            // when dismiss throws, so the callback always fires.
            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.javaClass)
            dismissCallback?.check()
        }
    }
    fun setOnDismiss(iCallBackCheck: ICallBackCheck?) {
        this.dismissCallback = iCallBackCheck
    }

    /**
     * Shows the loading view once an ad is loaded and hides it again after a delay.
     */
    fun hideLoadingDelayed() {
        // Does nothing until an ad has loaded, or while the loading view is already visible.
        if (!binding.f.isVisible && adLoaded) {
            binding.f.show()
            Handler(Looper.getMainLooper()).postDelayed({
                binding.f.hide()
            }, 2000)
        }
    }
    @SuppressLint("SetTextI18n")
    fun startCountDown() {
        binding.e.show()
        binding.c.hide()
        countDown = 3
        binding.e.text = "3"
        // An existing Timer is reused, so a second call adds another schedule to the same timer.
        if (countDownTimer == null) {
            countDownTimer = Timer()
        }

        // The first tick comes after 1000 ms and then one comes every 1000 ms. The text goes 3, 2,
        // 1, 0, and the dialog is dismissed at 0, about 3 s after the start.
        countDownTimer?.schedule(object : TimerTask() {
            override fun run() {

                // TimerTask runs on the timer's background thread, so view changes are posted to
                // the main thread.
                Handler(Looper.getMainLooper()).post {
                    if (countDownTimer == null) return@post
                    countDown--
                    binding.e.text = countDown.toString()
                    if (countDown < 1) {
                        countDownTimer?.cancel()
                        dismissDialog()

                    }
                }
            }
        }, 1000, 1000)

    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
