/*
 * Runs the splash screen of the clean-file flow: it asks for notification permission on Android 13
 * and up, then fetches Firebase Remote Config on an IO coroutine and copies its flags into
 * RemoteConfig and AdsConfig. Once the fetch callback resumes, control moves to the main thread,
 * where the AdsConfig.nativeFileEnabled flag picks either a consent-then-route path or a delayed
 * route. Alongside this, chained slide-up animations end by stepping a progress value over a
 * shrinking delay. The interAdsCallback field is filled before routing and handed to Admob in
 * onResume, and startNextScreen picks the next screen from a stored preference.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivity
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySplashCleanBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hasAllPermissions
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro.IntroCleanActivity
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.jaldavo.all.documentreader.documentapp.views.custom.SeekbarSplashView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashCleanActivity :BaseActivity(), Animation.AnimationListener {
    lateinit var mBinding: ActivitySplashCleanBinding
    var isFromNotify = false
    var isFromRepeatNotify = false
    /**
     * POST_NOTIFICATIONS only exists as a runtime permission from API 33 (TIRAMISU), so the array
     * holds it only on those versions.
     */
    private val notificationPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        else
            arrayOf("")

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
    }

    /**
     * Stays null until showInterAdOrRoute takes its ad branch, so onResume may pass null to Admob
     * before then.
     */
    var interAdsCallback: AdCallback? = null

    /**
     * Chooses the next screen from the IS_SECOND_GO_CLEAN_FILE preference: when it is true,
     * IS_SHOW_BACK is cleared and CleanCenterActivity opens, and otherwise (including when the key
     * was never written) IntroCleanActivity opens. This is the target of
     * interAdsCallback.onNextAction.
     */
    fun startNextScreen(){
        val next: Intent
        val languageSharedPreferences = SharedPreferenceUtils.getInstance(this)
        if (languageSharedPreferences.sharedPreferences.getBoolean("IS_SECOND_GO_CLEAN_FILE",false)){
            SharedPreferenceUtils.getInstance(this).putBoolean("IS_SHOW_BACK",false)
            next = Intent(this, CleanCenterActivity::class.java)
        }else{
            next = Intent(this, IntroCleanActivity::class.java)
        }

        startActivity(next)
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so Back from the next screen does not return to the splash.
        finishAffinity()
    }
    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_clean)

        // isFromNotify later decides which analytics event is logged at the end of onCreate.
        isFromNotify  = intent.getBooleanExtra("IS_FROM_NOTIFY",false)
        intent.getStringExtra("ACTION_NOTIFY")
        isFromRepeatNotify = intent.getBooleanExtra("IS_FROM_REPEAT_NOTIFY",false)
        AdsConfig.nativeIntroEnabled = (false)
        mBinding.ctlSplash.hide()
        val colorBg = intArrayOf(Color.TRANSPARENT, Color.parseColor("#FFFFFF"))
        mBinding.seekbarSplash.setColorBg(colorBg)

        val colorBackGroundSeekBar =
            intArrayOf(Color.parseColor("#6085FF"), Color.parseColor("#6085FF"))
        mBinding.seekbarSplash.setColorProgress(colorBackGroundSeekBar)
        mBinding.seekbarSplash.setOnProgressChangedListener(object :
            SeekbarSplashView.OnProgressChangedListener {
            // Mirrors each progress value from the seekbar into the label, e.g. 42 shows as
            // "Loading 42%".
            override fun onProgressChanged(progress: Int) {
                mBinding.textView.text = "Loading $progress%"

            }
        })
        // Starts the remote config fetch on a new IO-dispatcher scope, so the network wait does
        // not run on the UI thread.
        val callbackSplash = {
            CoroutineScope(Dispatchers.IO).launch {
                awaitRemoteConfigAndShowAd()
            }
        }
        // On API 33+ the notification permission is requested first and callbackSplash runs once
        // Dexter reports, whether the user granted or denied it. Older versions need no runtime
        // request and go straight to callbackSplash.
        val showAsks = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withContext(this).withPermissions(
                        Manifest.permission.POST_NOTIFICATIONS
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            hasAllPermissions(notificationPermissions)
                            callbackSplash()
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // Continuing the request lets the system permission dialog appear
                            // without a custom rationale screen in between.
                            token.continuePermissionRequest()
                        }
                    }).check()
                } else {
                    callbackSplash()
                }
            }

        showAsks()
        val animZoomIn = AnimationUtils.loadAnimation(this, R.anim.text_zoom_out)
        mBinding.relativeLayout.animation = animZoomIn
        var anim = AnimationUtils.loadAnimation(this, R.anim.slide_up_main)
        mBinding.relativeLayout.animation = anim
        // With this activity as listener, onAnimationEnd below chains the title animation and then
        // the progress stepping.
        anim.setAnimationListener(this)
        // Notification launches and normal launches are counted under separate analytics events.
        if (isFromNotify){
            FirebaseAnalytics.getInstance(this).logEvent("v_ui_splash_clean_125_noti",Bundle())
        }else{
            FirebaseAnalytics.getInstance(this).logEvent("v_ui_splash_clean_125",Bundle())
        }
    }

    override fun onAnimationStart(p0: Animation?) {
    }

    /**
     * Runs after the layout slide-up ends and starts the title slide-up. When that finishes, a
     * progress target is derived from the screen width and stepped toward.
     */
    override fun onAnimationEnd(p0: Animation?) {
        val titleAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up_main)
        mBinding.appCompatTextView.startAnimation(titleAnim)
        // The title is made visible together with starting its animation, so it appears as it
        // slides in.
        mBinding.appCompatTextView.visibility = View.VISIBLE
        titleAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {

                // Runs on the main dispatcher; delay suspends the coroutine rather than blocking
                // the UI thread between steps.
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                coroutineScope.launch {
                    // Progress end value: screen width minus a density-scaled margin, rounded down to a multiple of 10
                    var endValue =
                        resources.displayMetrics.widthPixels - ((resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT) * 200).roundToInt()
                    // Example: width 1080 px and xdpi 420 give 420 / 160 * 200 = 525, so the start
                    // is 555 and this loop lowers it to 550. If the margin is wider than the
                    // screen, endValue is zero or negative, the loop still ends (e.g. -3 becomes
                    // -10), and the flow below emits only -1.
                    while (endValue % 10 != 0) {
                        endValue--
                    }
                    // stepCount is at least 1, so i always advances. With 550, stepCount is 5,
                    // giving 110 steps.
                    val stepCount = (endValue / 100).coerceAtLeast(1)
                    // The first delay is 49 ms and each step waits 1 ms less. From step 50 on the
                    // value is zero or negative, and kotlinx delay then returns at once. So 110
                    // steps wait 49 + 48 + ... + 1 = 1225 ms in all.
                    var time = 50L
                    val flow = flow {
                        var i = 0
                        while (i < endValue) {
                            time--
                            delay(time)
                            i += stepCount
                            // Keeps the last value exactly at endValue when stepCount does not
                            // divide it, e.g. endValue 1230 with stepCount 12 reaches 1224, then
                            // 1236 is cut back to 1230.
                            if (i > endValue) {
                                i = endValue
                            }
                            emit(i)
                        }
                        // A -1 after the last value marks the end of the sequence, since real
                        // progress values are never negative.
                        emit(-1)
                    }
                    flow.collect {

                    }
                }

            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })
    }


    override fun onAnimationRepeat(p0: Animation?) {
    }

    /**
     * The Admob loading dialog is dismissed both here and in onStop, so it does not outlive the
     * screen's visible state.
     */
    override fun onDestroy() {
        super.onDestroy()
        Admob.getInstance().dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Hands Admob the current interAdsCallback with a 3000 ms value on every resume, including
        // a return from an ad or from the permission dialog.
        Admob.getInstance().onCheckShowSplashWhenFail(this, interAdsCallback, 3000)
    }

    override fun onStop() {
        super.onStop()
        Admob.getInstance().dismissLoadingDialog()
    }
    /**
     * Is called as an extension on the IO scope from callbackSplash, so async runs the fetch in
     * that same scope. The result is awaited before anything else happens, and only then does the
     * work switch to the main dispatcher, because showInterAdOrRoute creates a Handler and
     * UI-bound coroutines.
     */
    suspend fun CoroutineScope.awaitRemoteConfigAndShowAd() {
        val mainDispatcher = Dispatchers.Main
        val fetchDeferred = async {
            // Suspends until the fetch completes and returns a boolean value
            loadRemoteConfig()
        }
        val isFetchSuccessful = fetchDeferred.await()
        if (isFetchSuccessful) {
            withContext(mainDispatcher) {
                showInterAdOrRoute()
            }
        }
    }
    /**
     * Bridges the Firebase Task callback into a suspend function: the coroutine stays suspended
     * until the completion listener calls resume. resume(true) runs after the success branch
     * whether or not the task succeeded, so the caller always sees true. On failure the
     * RemoteConfig and AdsConfig fields keep whatever values they already held.
     */
    private suspend fun loadRemoteConfig(): Boolean = suspendCoroutine { continuation ->
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Defaults from R.xml.default_config supply values for keys the server does not return.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.default_config)
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener{ task ->
            if (task.isSuccessful) {
                // getLong returns a Long, and toInt keeps only its low 32 bits, so a value above
                // Int.MAX_VALUE would not survive the conversion.
                RemoteConfig.cbFetchInterval = mFirebaseRemoteConfig.getLong("cb_fetch_interval").toInt()
                RemoteConfig.isLoadNativeLanguage = mFirebaseRemoteConfig.getBoolean("is_load_native_language")
                RemoteConfig.isLoadNativeLanguageGroup = mFirebaseRemoteConfig.getBoolean("is_load_native_language_group")
                RemoteConfig.isLoadNativeLanguageSetting = mFirebaseRemoteConfig.getBoolean("is_load_native_language_setting")
                RemoteConfig.isLoadNativeLanguageSelect = mFirebaseRemoteConfig.getBoolean("is_load_native_language_select")
                RemoteConfig.isLoadNativeIntro1 = mFirebaseRemoteConfig.getBoolean("is_load_native_intro1")
                RemoteConfig.isLoadNativeIntro2 = mFirebaseRemoteConfig.getBoolean("is_load_native_intro2")
                RemoteConfig.isLoadNativeIntro3 = mFirebaseRemoteConfig.getBoolean("is_load_native_intro3")
                RemoteConfig.isLoadNativeIntro4 = mFirebaseRemoteConfig.getBoolean("is_load_native_intro4")
                RemoteConfig.isLoadInterIntro = mFirebaseRemoteConfig.getBoolean("is_load_inter_intro")
                val isLoadNativeHome = mFirebaseRemoteConfig.getBoolean("is_load_native_home")
                val isLoadCollapsibleBannerHome = mFirebaseRemoteConfig.getBoolean("is_load_banner_collapse_home")
                RemoteConfig.isLoadBannerFile = mFirebaseRemoteConfig.getBoolean("is_load_banner_file")
                RemoteConfig.isLoadBannerAll = mFirebaseRemoteConfig.getBoolean("is_load_banner_all")
                RemoteConfig.isLoadInterOpenOther = mFirebaseRemoteConfig.getBoolean("is_load_inter_open_other")
                val v_ga_iap_8 = mFirebaseRemoteConfig.getBoolean("is_load_native_no_media_view_file")
                RemoteConfig.isLoadNativeExit = mFirebaseRemoteConfig.getBoolean("is_load_native_exit")
                RemoteConfig.isLoadNativeFile = mFirebaseRemoteConfig.getBoolean("is_load_native_file")
                RemoteConfig.isLoadInterHome = mFirebaseRemoteConfig.getBoolean("is_load_inter_home")
                RemoteConfig.isLoadInterBack = mFirebaseRemoteConfig.getBoolean("is_load_inter_back")
                RemoteConfig.isLoadNativePopupRate = mFirebaseRemoteConfig.getBoolean("is_load_native_popup_rate")
                val switchBannerCollapseHome = mFirebaseRemoteConfig.getBoolean("switch_bannerCollapse_bannerDefault_home")
                RemoteConfig.intervalShowInterstitial = mFirebaseRemoteConfig.getLong("interval_show_interstitial").toInt()
                RemoteConfig.isLoadOpenAppFast = mFirebaseRemoteConfig.getBoolean("is_load_open_app_fast")
                RemoteConfig.isLoadNativeItem1 = mFirebaseRemoteConfig.getBoolean("is_load_native_item1")
                RemoteConfig.isLoadNativeItem2 = mFirebaseRemoteConfig.getBoolean("is_load_native_item2")
                RemoteConfig.isLoadNativeItem3 = mFirebaseRemoteConfig.getBoolean("is_load_native_item3")
                AdsConfig.adsEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_full"))
                AdsConfig.nativeCleanFileEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_keep_user"))
                AdsConfig.nativeCreateSignatureEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_survey_user"))
                AdsConfig.nativeTextEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_banner_splash_uninstall"))
                AdsConfig.interNativeSplitEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_inter_splash_uninstall"))
                AdsConfig.interSplitEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_inter_tool"))
                AdsConfig.interMergeEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_merge_pdf"))
                AdsConfig.nativeMergeEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_split_pdf"))
                AdsConfig.interCompressEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_success"))
                AdsConfig.nativeCompressEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_inter_create_signature"))
                AdsConfig.interSettingEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_tool"))
                val v_ga_iap_11 = mFirebaseRemoteConfig.getBoolean("is_load_native_permission_camera")
                AdsConfig.interLanguageEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_introfull_2"))
                AdsConfig.nativeConvertEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_introfull_3"))
                AdsConfig.nativeOpenOtherAppEnabled = (mFirebaseRemoteConfig.getBoolean("switch_nativenew_onboarding"))
                AdsConfig.nativeLanguageEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_full_splash"))
                AdsConfig.nativeHomeEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_banner_clean_app"))
                // This key fills AdsConfig.nativeFileEnabled, which is the flag showInterAdOrRoute
                // reads to choose its branch.
                AdsConfig.nativeFileEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_inter_splash_clean_app"))
                AdsConfig.nativeToolEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_full_splash_clean_app"))
                AdsConfig.interConvertImageEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_intro1_clean_app"))
                AdsConfig.interOpenOtherAppEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_intro2_clean_app"))
                AdsConfig.interIntroEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_inter_intro_clean_app"))
                AdsConfig.nativeExitEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_full_clean_app"))
                AdsConfig.nativeSettingEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_clean_center_clean_app"))
                AdsConfig.interCleanFileCleanAppEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_inter_clean_file_clean_app"))
                AdsConfig.interCleanFileEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_inter_clean_file"))
                AdsConfig.interToolEnabled = (mFirebaseRemoteConfig.getBoolean("is_load_native_clean_complete"))

                Log.e("24hq", "cb_fetch_interval: ${RemoteConfig.cbFetchInterval} ", )
            }
            continuation.resume(true)
        }
    }
    /**
     * Chooses how to leave the splash once config is loaded. With AdsConfig.nativeFileEnabled
     * true, it sets interAdsCallback to go to startNextScreen and runs the consent flow, then
     * SplashRouteAction with 1. Otherwise it waits 3000 ms and runs SplashRouteAction with 0.
     */
    private fun showInterAdOrRoute(){
        if (AdsConfig.nativeFileEnabled){
            interAdsCallback = object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    startNextScreen()
                }
            }
            val consentHelper = ConsentHelper.getInstance(baseContext)
            // When consent does not currently allow ads, the stored consent state is reset so
            // obtainConsentAndShow asks again.
            if (!consentHelper.canLoadAndShowAds()) {
                consentHelper.reset()
            }
            // The routing coroutine is only started inside the consent completion callback, so it
            // runs after the consent step has finished.
            consentHelper.obtainConsentAndShow(this){
               CoroutineScope(Job() + Dispatchers.Main)?.launch {
                   SplashRouteAction(this@SplashCleanActivity, 1).run()
               }
            }

        }else{
            // Posting to the main looper keeps the 3000 ms wait on the UI thread's queue. The
            // route action is then started on a main-dispatcher coroutine.
            Handler(Looper.getMainLooper()).postDelayed({
                CoroutineScope(Job() + Dispatchers.Main)?.launch {
                    SplashRouteAction(this@SplashCleanActivity, 0).run()
                }
            }, 3000)

        }
    }

    companion object{
        const val ZERO = 0
    }

}
