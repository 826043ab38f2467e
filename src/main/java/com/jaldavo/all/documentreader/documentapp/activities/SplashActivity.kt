/*
 * Runs the app's launch screen and decides which screen or file viewer comes next. If the launch
 * intent carries a data URI, it fetches remote config, may show an interstitial ad, and then
 * passes the URI to a viewer without showing the splash layout. Otherwise it shows the splash
 * layout, asks for the notification permission on Android 13 and later, and chains two fade
 * animations that then drive a timed progress bar. Alongside that, setupNotifications loads remote
 * config, sets up ad consent, caches notification messages and restarts a monitoring service. The
 * next screen opens from startNextActivity, reached through the ad callback or the consent
 * callback. State is shared through fields: intent extras read in onCreate, notificationMessage
 * written by loadRemoteConfig and read by setupNotifications, and interSplashCallback written by
 * setupNotifications and passed to Admob in onResume.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.language.LanguageActivity
import com.jaldavo.all.documentreader.documentapp.activities.uninstall.KeepUserActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseActivity
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySplashBinding
import com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver.DocumentFileMonitorService
import com.jaldavo.all.documentreader.documentapp.extentions.hasAllPermissions
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.CleanJunkActivity
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.work_manager.ScheduledNotificationManager
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.CameraActivity
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.jaldavo.all.documentreader.documentapp.util.isNetworkConnected
import com.jaldavo.all.documentreader.documentapp.views.custom.SeekbarSplashView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * The activity is its own animation listener, so the end of the logo fade started in onCreate
 * triggers the text fade and then the progress bar.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), Animation.AnimationListener {

    /**
     * Assigned in onCreate by DataBindingUtil; any access before that throws, because the property
     * is lateinit.
     */
    private lateinit var binding: ActivitySplashBinding
    /**
     * Stays null until setupNotifications has loaded remote config; onResume passes whatever value
     * it holds at that moment.
     */
    private var interSplashCallback: AdCallback? = null
    /**
     * The launch intent's data URI; when it is non-null, onCreate takes the open-a-file path and
     * skips the splash layout.
     */
    private var dataUri: Uri? = null
    /**
     * File path from a notification extra; startNextActivity treats a non-empty value as a file to
     * open, and typeNotify picks how to open it.
     */
    private var fileUri = ""
    /**
     * When this equals "uninstall", startNextActivity goes to KeepUserActivity before any other
     * check.
     */
    private var dataUninstall = ""
    private var typeNotify = ""
    /**
     * On Android 13 and later this holds POST_NOTIFICATIONS and is checked after the Dexter
     * request; on older releases it is never checked, because onCreate skips the request there.
     */
    private val notificationPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.POST_NOTIFICATIONS,
        )
    } else {
        arrayOf("")
    }
    /**
     * These two choose the target screen in startNextActivity when no fileUri was passed.
     */
    private var isFromNotify = false
    private var actionNotify = ""
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; the result callback does nothing, and the launcher is handed
     * to AppUtils.openFileViewer.
     */
    private val documentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }
    /**
     * Filled by loadRemoteConfig with the raw notification_message value; setupNotifications
     * parses it only to learn which language keys exist.
     */
    private var notificationMessage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        SharedPreferenceUtils.getInstance(this@SplashActivity).sharedPreferences.getBoolean(
            "boolean_complete_first_open_app", false
        )

        // Missing string extras become empty strings, so later checks such as fileUri != "" and
        // typeNotify == "document" need no null handling.
        dataUri = intent.data
        fileUri = intent.getStringExtra("fileUri") ?: ""
        typeNotify = intent.getStringExtra("type_notify") ?: ""
        dataUninstall = intent.getStringExtra("dataUninstall") ?: ""

        isFromNotify = intent.getBooleanExtra("IS_FROM_NOTIFY", false)
        actionNotify = intent.getStringExtra("ACTION_NOTIFY") ?: ""

        // This branch never calls startNextActivity; the file is opened by openFromIntentData,
        // which leaves the splash activity running under the viewer.
        if (dataUri != null) {
            // With a file URI and no network, the file opens at once, with no ad before it.
            if (!isNetworkConnected(this@SplashActivity)) return openFromIntentData(this@SplashActivity)
            // The fetch suspends on IO, and the ad load and activity start are switched to Main.
            CoroutineScope(IO).launch {
                if (loadRemoteConfig(this@SplashActivity)) {
                    withContext(Main) {
                        // isLoadInterOpenOther is written only when the config fetch succeeds, so
                        // a failed fetch leaves its previous or default value. The closed,
                        // failed-to-load and failed-to-show callbacks all lead to
                        // openFromIntentData, so the file opens whether or not an ad appears.
                        if (RemoteConfig.isLoadInterOpenOther) {
                            Admob.getInstance().loadInterSplash(this@SplashActivity,
                                mutableListOf(getString(R.string.ad_interstitial_open_other)),
                                object : AdCallback() {
                                    override fun onAdClosedByUser() {
                                        super.onAdClosedByUser()
                                        openFromIntentData(this@SplashActivity)
                                    }

                                    override fun onAdFailedToLoad(p0: LoadAdError) {
                                        super.onAdFailedToLoad(p0)
                                        openFromIntentData(this@SplashActivity)
                                    }

                                    override fun onAdFailedToShow(p0: AdError) {
                                        super.onAdFailedToShow(p0)
                                        openFromIntentData(this@SplashActivity)
                                    }
                                })
                        } else {
                            openFromIntentData(this@SplashActivity)
                        }
                    }
                }
            }
        } else {
            // No data URI: show the splash UI. The next screen is started later from
            // setupNotifications, not from this method.
            showView(binding.ctlSplash)
            binding.seekBar.setOnProgressChangedListener(object :
                SeekbarSplashView.OnProgressChangedListener {
                override fun onProgressChanged(progress: Int) {
                    // Shows the bar's reported progress value as a percentage label.
                    binding.versionText.text = "Loading ${progress}%"
                }
            })

            // Runs with whether the notification permission is granted
            val aniUiHandler: (Boolean) -> Unit = { isGranted ->
                CoroutineScope(IO).launch {
                    // setupNotifications is an extension on the launched scope, so its async call
                    // runs in this IO scope; it switches to Main itself for consent and service
                    // work.
                    setupNotifications(this@SplashActivity, isGranted)
                }
            }

            // Dexter asks for POST_NOTIFICATIONS. The handler then rechecks the grant through
            // hasAllPermissions instead of reading the report.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter.withContext(this).withPermissions(
                    Manifest.permission.POST_NOTIFICATIONS,
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(p0: MultiplePermissionsReport) {
                        aniUiHandler.invoke(this@SplashActivity.hasAllPermissions(notificationPermissions))
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        p0: MutableList<PermissionRequest>, p1: PermissionToken
                    ) {
                        // Dexter waits for the token to be continued or cancelled; continuing at
                        // once lets the system dialog appear without a rationale screen.
                        p1.continuePermissionRequest()
                    }

                }).check()

            } else {
                // Before Android 13, posting notifications needs no runtime grant, so reminders
                // are treated as enabled.
                aniUiHandler.invoke(true)
            }

            val zoom =
                AnimationUtils.loadAnimation(this@SplashActivity, R.anim.slide_down_drawable_bottom)
            binding.logoLayout.setAnimation(zoom)
            val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            binding.logoLayout.setAnimation(fadeIn)
            // When this fade ends, onAnimationEnd below fades in the skip and title text and then
            // starts the progress bar.
            fadeIn.setAnimationListener(this@SplashActivity)

        }

    }

    override fun onAnimationStart(animation: Animation?) {

    }

    /**
     * Both text views share one Animation instance, and the listener attached to it starts the
     * progress flow when that fade ends.
     */
    override fun onAnimationEnd(animation: Animation?) {
        val fadeIn = AnimationUtils.loadAnimation(this@SplashActivity, R.anim.fade_in)
        binding.skipText.startAnimation(fadeIn)
        binding.skipText.visibility = View.VISIBLE
        binding.titleText.startAnimation(fadeIn)
        binding.titleText.visibility = View.VISIBLE
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // Collection runs on Main, so setProgress touches views on the UI thread, while
                // delay suspends instead of blocking it.
                CoroutineScope(Main).launch {
                    val progressFlow = flow {
                        val screenWidthPx = resources.displayMetrics.widthPixels
                        val displayMetrics = resources.displayMetrics
                        // Screen width minus 200dp, rounded down to a multiple of 10
                        var maximumWidthDp = screenWidthPx - (displayMetrics.xdpi / 160 * 200).roundToInt()

                        // Example: a 1080 px wide screen with xdpi 412 subtracts 412/160*200 =
                        // 515, giving 565, which this loop lowers to 560. If the result is zero or
                        // negative, the loop below runs zero times and only -1 is emitted.
                        while (maximumWidthDp % 10 != 0) {
                            maximumWidthDp--
                        }

                        // step is at least 1, so the loop below always ends. With 550, step is 5
                        // and it takes 110 emissions to reach the end.
                        val step = (maximumWidthDp / 100).coerceAtLeast(1)
                        // Each step shortens the pause by 1 ms: 49, 48 and so on down to 1, so the
                        // first 49 emissions take 1225 ms in total. From the 50th emission on, the
                        // delay is zero or negative, and kotlinx delay then returns at once, so
                        // the remaining steps arrive immediately.
                        var tmpDuration = 50L
                        var progress = 0

                        while (progress < maximumWidthDp) {
                            tmpDuration--
                            delay(tmpDuration)
                            progress += step
                            // Clamps the last step when step does not divide the maximum. Example:
                            // for 1230, step is 12, the 102nd emission gives 1224, and the 103rd
                            // would give 1236 but is set to 1230.
                            if (progress > maximumWidthDp) {
                                progress = maximumWidthDp
                            }
                            emit(progress)
                        }

                        // Signal the end of the progress
                        emit(-1)
                    }

                    // The flow is cold, so this collect is what runs the timed loop. The bar
                    // ignores the final -1.
                    progressFlow.collect {
                        binding.seekBar.setProgress(it)
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    /**
     * Runs on every resume. The callback is null until setupNotifications has assigned it, so an
     * early resume hands Admob no next-action handler.
     */
    override fun onResume() {
        super.onResume()
        Admob.getInstance().onCheckShowSplashWhenFail(this, interSplashCallback, 3000)
    }

    /**
     * Stopping and destroying both dismiss the Admob loading dialog, so it does not stay on screen
     * once this activity leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        Admob.getInstance().dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        Admob.getInstance().dismissLoadingDialog()
    }

    /**
     * Shows the banner only when ads may be shown, full ads are enabled and isBanner is true;
     * otherwise the banner container is hidden. The fetch interval and refresh rate both come from
     * cbFetchInterval.
     */
    private fun showBanner(adsId: String, isBanner: Boolean) {
        if (AdsConfig.canShowAds(this) && AdsConfig.isFullAdsEnabled() && isBanner) {
            showView(binding.rlBanner)

            val config = BannerPlugin.Config().apply {
                defaultCBFetchIntervalSec = RemoteConfig.cbFetchInterval
                defaultRefreshRateSec = RemoteConfig.cbFetchInterval
                defaultAdUnitId = adsId
                defaultBannerType = BannerPlugin.BannerType.Adaptive
            }
            Admob.getInstance()
                .loadBannerPlugin(this, binding.rootContainer, binding.overlay as ViewGroup, config)
        } else {
            hideView(binding.rlBanner)
        }
    }

    /**
     * If remote config is ready, switches to Main, installs the ad next-action callback and starts
     * consent. Then, only when reminders are allowed, it builds one notification per message group
     * for the chosen language, saves them as JSON and restarts DocumentFileMonitorService.
     */
    private suspend fun CoroutineScope.setupNotifications(
        activity: SplashActivity, isReminderEnabled: Boolean
    ) {
        val isReSuccess: Boolean = async {
            loadRemoteConfig(activity)
        }.await()

        // When the config result is false, nothing below runs, including consent, so neither
        // callback that starts the next screen is set up here.
        if (!isReSuccess) {
            return
        }

        withContext(Main) {
            interSplashCallback = object : AdCallback() {
                // Admob calls this to move on after its splash ad flow; onResume passes this
                // object to onCheckShowSplashWhenFail.
                override fun onNextAction() {
                    super.onNextAction()
                    activity.startNextActivity()
                }
            }

            // Request user consent
            val consentHelper = ConsentHelper.getInstance(activity.baseContext)
            // When canLoadAndShowAds is false, the helper is reset before obtainConsentAndShow
            // runs, and that call's lambda starts the next screen.
            if (!consentHelper.canLoadAndShowAds()) {
                consentHelper.reset()
            }
            consentHelper.obtainConsentAndShow(activity) {
                activity.startNextActivity()
            }

            // isReminderEnabled is the permission result from onCreate, or true below Android 13.
            if (isReminderEnabled) {

                // The saved "language_name" preference, or empty when it was never set.
                val isInDemoTestAll =
                    SharedPreferenceUtils.getInstance(activity).sharedPreferences.getString("language_name", "")
                        ?: ""
                var messageNotifyActivitys: String
                try {
                    // Use the saved language if the message data has it
                    val jsonObject = JSONObject(notificationMessage)
                    val keys = jsonObject.keys()
                    val availableLanguages = mutableSetOf<String>()
                    while (keys.hasNext()) {
                        availableLanguages.add(keys.next())
                    }
                    // Example: if the message JSON has top-level keys "en" and "de", a saved value
                    // of "de" selects "de", while a saved "fr" or an empty value selects "en".
                    messageNotifyActivitys = if (isInDemoTestAll.isNotEmpty() && availableLanguages.contains(isInDemoTestAll)) {
                        isInDemoTestAll
                    } else {
                        "en"
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    messageNotifyActivitys = "en"
                }

                // Read from Firebase
                val valueNotifyFromHome = FirebaseRemoteConfig.getInstance().getString("notification_message")

                // An empty remote value leaves any earlier cached copy in place. commit writes
                // synchronously and finishes before the parsing below.
                if (!valueNotifyFromHome.equals("")) {
                    SharedPreferenceUtils.getInstance(activity).editor.apply {
                        putString("CACHE_NOTIFY_DATA_ALL", valueNotifyFromHome)
                        commit()
                    }
                }

                Log.d("24hq", "CACHE_NOTIFY_DATA_ALL: $valueNotifyFromHome")

                // Parse JSON and pick one random message per group for the language
                val currentMessages = mutableMapOf<String, MessageNotifyClean>()
                val messageNotify: Map<String, MessageNotifyClean> = try {
                    val jsonObject = JSONObject(valueNotifyFromHome)

                    // Section for the language, falling back to English
                    val languageSection = jsonObject.optJSONObject(messageNotifyActivitys)
                        ?: jsonObject.optJSONObject("en")

                    if (languageSection == null) {
                        emptyMap()
                    } else {
                        // Go through each group
                        languageSection.keys().forEach { msgKeyLocal ->
                            val arr = languageSection.optJSONArray(msgKeyLocal)
                            // return@forEach skips only this group, acting like continue.
                            if (arr == null || arr.length() == 0) return@forEach

                            // Pick one random item from the array
                            val randomIndex = Random.nextInt(arr.length())
                            val itemObj = arr.getJSONObject(randomIndex)

                            val title = itemObj.optString("title", "")
                            val message = itemObj.optString("message", "")
                            val type = itemObj.optString("type", "")

                            // Items missing a title or message are dropped, and the group then
                            // gets no entry; type may stay empty.
                            if (title.isNotEmpty() && message.isNotEmpty()) {
                                currentMessages[msgKeyLocal] = MessageNotifyClean(title, message, type)
                            }
                        }

                        currentMessages
                    }
                } catch (e: Exception) {
                    Log.d("24hq", "getMessageFromJson: ${e.message}", e)
                    currentMessages
                }

                // Save the list for the service
                val activityNotifyList = messageNotify.entries.map { (key, value) ->
                    ScheduledNotificationManager.NotificationData(
                        value.type,
                        key,
                        value.title,
                        value.message
                    )
                }

                // An empty map serialises to "[]", so the cache is overwritten even when nothing
                // was parsed.
                val listNotifyJson = Gson().toJson(activityNotifyList)

                SharedPreferenceUtils.getInstance(activity).editor.apply {
                    putString("CACHE_NOTIFY_DATA", listNotifyJson)
                    commit()
                }

                Log.d("24hq", "setupNotifications: $listNotifyJson")

                // Restart the monitor service
                val serviceIntent = Intent(activity, DocumentFileMonitorService::class.java)
                // If the service is already running, it is stopped so that the start below begins
                // a new instance instead of delivering another start command to the running one.
                val mainModeDes = activity.getSystemService(ACTIVITY_SERVICE)

                // On Android 8 and later, getRunningServices reports only the caller's own
                // services, which is enough for this check.
                for (service in (mainModeDes as ActivityManager).getRunningServices(Integer.MAX_VALUE)) {
                    if (DocumentFileMonitorService::class.java.name == service.service.className) {
                        activity.stopService(serviceIntent)
                        break
                    }
                }

                // From Android 8, a background start must use startForegroundService, and the
                // service must then call startForeground within the platform's time limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(serviceIntent)
                } else {
                    activity.startService(serviceIntent)
                }
            }
        }
    }

    /**
     * Picks the next screen in this order: uninstall extra, shortcut action, data URI,
     * notification file path, then notification action or first-open state.
     */
    private fun startNextActivity() {
        // Cleared on every pass through the splash, before any branch starts a screen.
        SharedPreferenceUtils.getInstance(this@SplashActivity).putBoolean("IS_SHOW_BACK", false)
        if (dataUninstall == "uninstall") {
            startActivity(Intent(this@SplashActivity, KeepUserActivity::class.java))
            finish()
        } else {
            Admob.getInstance().setOpenActivityAfterShowInterAds(true)
            // The String? equals extension returns false for a null action, so intents without an
            // action skip this branch.
            if (intent != null && intent.action.equals(Intent.ACTION_CREATE_SHORTCUT, false)) {
                val selectedFileUri = intent.getStringExtra("KEY_SELECTED_FILE_URI")
                val selectedFileName = intent.getStringExtra("KEY_SELECTED_FILE_NAME")
                // If either extra is missing, nothing is started and the splash is not finished.
                if (selectedFileUri != null && selectedFileName != null) {
                    // The suffix check is case-sensitive: "a.pdf" opens PdfViewActivity, but
                    // "a.PDF" opens FileViewActivity.
                    val intent = if (selectedFileName.endsWith(".pdf", false)) {
                        Intent(this@SplashActivity, PdfViewActivity::class.java)
                    } else {
                        Intent(this@SplashActivity, FileViewActivity::class.java)
                    }
                    intent.putExtra("KEY_SELECTED_FILE_URI", selectedFileUri)
                    intent.putExtra("KEY_SELECTED_FILE_NAME", selectedFileName)
                    startActivity(intent)
                    finish()
                }
            } else if (intent != null && intent.data != null) {
                try {
                    // A URI with a scheme, such as content: or file:, goes to
                    // MainActivity.SendData on the thread-pool executor. Only a scheme-less URI is
                    // treated as a plain file path.
                    intent.data!!.let { data ->
                        data.scheme?.let {
                            MainActivity.SendData(this@SplashActivity, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        } ?: data.path?.let { path ->
                            File(path).let { file ->
                                val name = file.name
                                val absolutePath = file.absolutePath
                                val intent = if (file.name.endsWith("pdf", false)) {
                                    Intent(this@SplashActivity, PdfViewActivity::class.java)
                                } else {
                                    Intent(this@SplashActivity, FileViewActivity::class.java)
                                }
                                // If the viewer is already in the task, the activities above it
                                // are cleared and the existing instance receives the intent
                                // instead of a new one being created.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.putExtra("KEY_SELECTED_FILE_URI", absolutePath)
                                intent.putExtra("KEY_SELECTED_FILE_NAME", name)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                Log.d("24hq", "startNextAct: $fileUri")
                // Reached from a notification that passed a file path; typeNotify decides the
                // viewer.
                if (fileUri != "") {
                    try {
                        val file = File(fileUri)
                        val fileHolderModel = FileHolderModel()
                        fileHolderModel.name = file.absolutePath
                        fileHolderModel.path = file.name
                        fileHolderModel.displayName = file.absolutePath
                        fileHolderModel.fileSize = file.length()
                        fileHolderModel.lastModified = file.lastModified()
                        file.isDirectory

                        // "document" opens through AppUtils with documentLauncher. "screenshot"
                        // opens ImageDetailActivity, or MainActivity without storage permission.
                        // Any other type starts nothing, and the splash still closes below.
                        if (typeNotify == "document") {
                            AppUtils.openFileViewer(this, fileHolderModel, documentLauncher, false)
                        }
                        if (typeNotify == "screenshot") {
                            // Check permission first
                            if (AppUtils.hasStoragePermission(this)) {
                                startActivity(Intent(this, ImageDetailActivity::class.java).apply {
                                    putExtra("file_model", fileHolderModel)
                                    putExtra("open_from_notify", true)
                                })
                            } else {
                                startActivity(Intent(this, MainActivity::class.java))
                            }
                        }
                    } catch (e: Exception) {

                    }


                    // finishAffinity closes this activity and the same-affinity activities below
                    // it; the screen just started sits above it and stays open.
                    finishAffinity()
                } else {
                    // CLEAN_FILE opens CleanJunkActivity with storage permission, and SCAN opens
                    // CameraActivity with the camera permission. DOCUMENT, any other action and
                    // any missing permission fall back to MainActivity.
                    val intentAct = if (isFromNotify) {
                        if (actionNotify == "CLEAN_FILE") {
                            if (AppUtils.hasStoragePermission(this)) {
                                CleanJunkActivity::class.java
                            } else {
                                MainActivity::class.java
                            }
                        } else {
                            if (actionNotify == "DOCUMENT") {
                                MainActivity::class.java
                            } else {
                                if (actionNotify == "SCAN") {
                                    if (this@SplashActivity.hasAllPermissions(arrayOf(Manifest.permission.CAMERA))) {
                                        CameraActivity::class.java
                                    } else {
                                        MainActivity::class.java
                                    }
                                } else {
                                    MainActivity::class.java
                                }
                            }
                        }
                    } else {
                        // Example: with the first-open flag saved as true and isLoadOpenAppFast
                        // true, MainActivity opens; if either is false, LanguageActivity opens.
                        if (!SharedPreferenceUtils.getInstance(this@SplashActivity).sharedPreferences.getBoolean(
                                "boolean_complete_first_open_app", false
                            ) || !RemoteConfig.isLoadOpenAppFast
                        ) {
                            LanguageActivity::class.java
                        } else {
                            MainActivity::class.java
                        }
                    }

                    val intent = Intent(this@SplashActivity, intentAct).apply {
                        // The first-open extra is always false here. CLEAN_FILE_FROM_SPLASH is
                        // true for a CLEAN_FILE action even when the target fell back to
                        // MainActivity.
                        putExtra("boolean_complete_first_open_app", false)
                        putExtra("CLEAN_FILE_FROM_SPLASH", actionNotify == "CLEAN_FILE")
                    }

                    // Saved before the start, so the next screen can read it as soon as it is
                    // created.
                    SharedPreferenceUtils.getInstance(this@SplashActivity).putBoolean("IS_FROM_SPLASH", true)
                    startActivity(intent)
                    finishAffinity()
                }
            }
        }
    }

    /**
     * Same routing as the data-URI branch of startNextActivity, but it adds FROM_OPEN_OTHER, sets
     * no task flags and leaves the splash running. A null intent data throws inside the try and
     * opens nothing.
     */
    private fun openFromIntentData(activity: SplashActivity) {
        try {
            intent.data!!.let { data ->
                data.scheme?.let {
                    MainActivity.SendData(activity, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } ?: data.path?.let { path ->
                    File(path).let { file ->
                        val name = file.name
                        val absolutePath = file.absolutePath
                        val intent = if (file.name.endsWith("pdf", false)) {
                            Intent(activity, PdfViewActivity::class.java)
                        } else {
                            Intent(activity, FileViewActivity::class.java)
                        }
                        intent.putExtra("KEY_SELECTED_FILE_URI", absolutePath)
                        intent.putExtra("KEY_SELECTED_FILE_NAME", name)
                        intent.putExtra("FROM_OPEN_OTHER", true)
                        activity.startActivity(intent)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wraps the Firebase task listener in suspendCoroutine. The continuation resumes once the
     * fetch task completes, in either outcome, while the values are copied into RemoteConfig,
     * AdsConfig and notificationMessage only when the task succeeded.
     */
    private suspend fun loadRemoteConfig(activity: SplashActivity): Boolean =
        suspendCoroutine { continuation ->
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()

            // The minimum fetch interval of 3600 seconds makes fetches within an hour of the last
            // one reuse cached values; the defaults come from the bundled XML resource.
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
                setConfigSettingsAsync(configSettings)
                setDefaultsAsync(R.xml.remote_config_defaults)
            }

            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    RemoteConfig.cbFetchInterval = firebaseRemoteConfig.getLong("cb_fetch_interval")
                        .toInt() // seconds auto reload ads banner
                    RemoteConfig.isLoadNativeLanguage = firebaseRemoteConfig.getBoolean("is_load_native_language")
                    RemoteConfig.isLoadNativeLanguageGroup = firebaseRemoteConfig.getBoolean("is_load_native_language_group")
                    RemoteConfig.isLoadNativeLanguageSetting = firebaseRemoteConfig.getBoolean("is_load_native_language_setting")
                    RemoteConfig.isLoadNativeLanguageSelect = firebaseRemoteConfig.getBoolean("is_load_native_language_select")
                    RemoteConfig.isLoadNativeIntro1 = firebaseRemoteConfig.getBoolean("is_load_native_intro1")
                    RemoteConfig.isLoadNativeIntro2 = firebaseRemoteConfig.getBoolean("is_load_native_intro2")
                    RemoteConfig.isLoadNativeIntro3 = firebaseRemoteConfig.getBoolean("is_load_native_intro3")
                    RemoteConfig.isLoadNativeIntro4 = firebaseRemoteConfig.getBoolean("is_load_native_intro4")
                    RemoteConfig.isLoadInterIntro = firebaseRemoteConfig.getBoolean("is_load_inter_intro")
                    firebaseRemoteConfig.getBoolean("is_load_native_home")

                    firebaseRemoteConfig.getBoolean("is_load_banner_collapse_home")
                    RemoteConfig.isLoadBannerFile = firebaseRemoteConfig.getBoolean("is_load_banner_file")
                    RemoteConfig.isLoadBannerAll = firebaseRemoteConfig.getBoolean("is_load_banner_all")
                    RemoteConfig.isLoadInterOpenOther = firebaseRemoteConfig.getBoolean("is_load_inter_open_other")
                    firebaseRemoteConfig.getBoolean("is_load_native_no_media_view_file")
                    RemoteConfig.isLoadNativeExit = firebaseRemoteConfig.getBoolean("is_load_native_exit")
                    RemoteConfig.isLoadNativeFile = firebaseRemoteConfig.getBoolean("is_load_native_file")
                    RemoteConfig.isLoadInterHome = firebaseRemoteConfig.getBoolean("is_load_inter_home")

                    RemoteConfig.isLoadInterBack = firebaseRemoteConfig.getBoolean("is_load_inter_back")

                    RemoteConfig.isLoadNativePopupRate = firebaseRemoteConfig.getBoolean("is_load_native_popup_rate")
                    firebaseRemoteConfig.getBoolean("switch_bannerCollapse_bannerDefault_home")
                    // Converted from Long to Int, like cb_fetch_interval above.
                    RemoteConfig.intervalShowInterstitial = firebaseRemoteConfig.getLong("interval_show_interstitial")
                        .toInt()

                    // Read by startNextActivity to choose between LanguageActivity and
                    // MainActivity on a normal launch.
                    RemoteConfig.isLoadOpenAppFast = firebaseRemoteConfig.getBoolean("is_load_open_app_fast")

                    RemoteConfig.isLoadNativeItem1 = firebaseRemoteConfig.getBoolean("is_load_native_item1")
                    RemoteConfig.isLoadNativeItem2 = firebaseRemoteConfig.getBoolean("is_load_native_item2")
                    RemoteConfig.isLoadNativeItem3 = firebaseRemoteConfig.getBoolean("is_load_native_item3")


                    AdsConfig.isNative = firebaseRemoteConfig.getBoolean("is_load_native_full")
                    AdsConfig.isNativeCleanFile = firebaseRemoteConfig.getBoolean("is_load_native_keep_user")
                    AdsConfig.isNativeCreateSignature =
                        firebaseRemoteConfig.getBoolean("is_load_native_survey_user")
                    AdsConfig.isNativeText =
                        firebaseRemoteConfig.getBoolean("is_load_banner_splash_uninstall")
                    AdsConfig.isInterNativeSplit =
                        firebaseRemoteConfig.getBoolean("is_load_inter_splash_uninstall")
                    AdsConfig.isInterSplit = firebaseRemoteConfig.getBoolean("is_load_inter_tool")
                    AdsConfig.isInterMerge = firebaseRemoteConfig.getBoolean("is_load_native_merge_pdf")
                    AdsConfig.isNativeMerge = firebaseRemoteConfig.getBoolean("is_load_native_split_pdf")
                    AdsConfig.isInterCompress = firebaseRemoteConfig.getBoolean("is_load_native_success")
                    AdsConfig.isNativeCompress =
                        firebaseRemoteConfig.getBoolean("is_load_inter_create_signature")
                    AdsConfig.isInterSetting = firebaseRemoteConfig.getBoolean("is_load_native_tool")
                    firebaseRemoteConfig.getBoolean("is_load_native_permission_camera")
                    AdsConfig.isInterLanguage =
                        firebaseRemoteConfig.getBoolean("is_load_native_introfull_2")
                    AdsConfig.isNativeConvert = firebaseRemoteConfig.getBoolean("is_load_native_introfull_3")
                    AdsConfig.isNativeOpenOther =
                        firebaseRemoteConfig.getBoolean("switch_nativenew_onboarding")

                    AdsConfig.isNativeLanguage =
                        firebaseRemoteConfig.getBoolean("is_load_native_full_splash")
                    AdsConfig.isNativeHome =
                        firebaseRemoteConfig.getBoolean("is_load_banner_clean_app")
                    AdsConfig.isNativeFile =
                        firebaseRemoteConfig.getBoolean("is_load_inter_splash_clean_app")
                    AdsConfig.isNativeTool =
                        firebaseRemoteConfig.getBoolean("is_load_native_full_splash_clean_app")
                    AdsConfig.isInterConvertImage =
                        firebaseRemoteConfig.getBoolean("is_load_native_intro1_clean_app")
                    AdsConfig.isInterOpenOther =
                        firebaseRemoteConfig.getBoolean("is_load_native_intro2_clean_app")
                    AdsConfig.isInterIntro =
                        firebaseRemoteConfig.getBoolean("is_load_inter_intro_clean_app")
                    AdsConfig.isNativeExit =
                        firebaseRemoteConfig.getBoolean("is_load_native_full_clean_app")
                    AdsConfig.isNativeSetting =
                        firebaseRemoteConfig.getBoolean("is_load_native_clean_center_clean_app")
                    AdsConfig.isInterCleanFileCleanApp =
                        firebaseRemoteConfig.getBoolean("is_load_inter_clean_file_clean_app")
                    AdsConfig.isInterCleanFile =
                        firebaseRemoteConfig.getBoolean("is_load_inter_clean_file")
                    AdsConfig.isInterTool =
                        firebaseRemoteConfig.getBoolean("is_load_native_clean_complete")
                    AdsConfig.isInterCreateSignature =
                        firebaseRemoteConfig.getBoolean("is_load_inter_splash_notification")
                    AdsConfig.isNativeLanguageGroup =
                        firebaseRemoteConfig.getBoolean("is_load_native_full_splash_notification")
                    AdsConfig.isNativeLanguageSelect =
                        firebaseRemoteConfig.getBoolean("is_load_inter_convert_image")
                    AdsConfig.isInterBack =
                        firebaseRemoteConfig.getBoolean("is_load_banner_view_file")

                    val valueNotify = firebaseRemoteConfig.getString("notification_message")
                    // Written before the continuation resumes, so setupNotifications, which awaits
                    // this function, sees the new value.
                    notificationMessage = valueNotify

                    // Cached on every successful fetch, even when the value is empty.
                    SharedPreferenceUtils.getInstance(activity).editor.apply {
                        putString("CACHE_NOTIFY_DATA_ALL", notificationMessage)
                        commit()
                    }

                    Log.d("24hq", "cb_fetch_interval: ${RemoteConfig.cbFetchInterval}")
                }
                continuation.resume(true)
            }
        }

    /**
     * Holds the one randomly chosen message of a group while setupNotifications builds its list;
     * the type string may be empty.
     */
    private data class MessageNotifyClean(val title: String, val message: String, val type: String)
}
