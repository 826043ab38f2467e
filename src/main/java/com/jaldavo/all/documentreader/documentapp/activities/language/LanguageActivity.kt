/*
 * Builds a language picker from the flag images in the "flag_language" assets folder, grouping
 * main languages with their regional variants, and hands that tree to an injected adapter.
 * onCreate first chooses one of three ad placeholders from isFirstOpenApp and the full-ads
 * setting, then fills adFrame with a cached or freshly loaded native ad. The adapter callbacks
 * record the tapped group and variant in selectedLanguage and selectedChild, and can swap in a
 * different ad. Tapping done, after an optional interstitial, saves the checked entry, applies its
 * locale to resources and shows a result dialog, whose button either continues through
 * LanguageSetupHandler or finishes.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.jaldavo.all.documentreader.documentapp.MyApp
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageModel
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBinding
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeTopFullBinding
import com.jaldavo.all.documentreader.documentapp.databinding.LanguageResultDialogLayoutBinding
import com.jaldavo.all.documentreader.documentapp.databinding.NativeBotHorizontalMediaRightBinding
import com.jaldavo.all.documentreader.documentapp.databinding.NativeBotHorizontalMediaRightLoadingBinding
import com.jaldavo.all.documentreader.documentapp.databinding.NativeBotVerticalMediaRightLoadingBinding
import com.jaldavo.all.documentreader.documentapp.databinding.NativeTopLoadingBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.jaldavo.all.documentreader.documentapp.util.isNetworkConnected
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

import dagger.hilt.android.AndroidEntryPoint

import clicklistener.ActionClickListener

import java.util.Locale

import javax.inject.Inject

/**
 * Fields are filled by findViewById in onCreate, so they stay null until setContentView has run;
 * several later steps force-unwrap doneButton and backButton on that basis.
 */
@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {

    private var recyclerView: RecyclerView? = null
    @Inject
    lateinit var langAdapter: LanguageAdapter
    /**
     * The group last passed to itemCallback; while it is null, done skips saving and the locale
     * change and only shows the result dialog.
     */
    var selectedLanguage: LanguageTreeModel? = null
    private var backButton: AppCompatImageView? = null
    private var doneButton: AppCompatImageView? = null
    /**
     * adContainerLayout wraps adFrame: the ad paths show or hide the container, while adFrame
     * holds the loading placeholder, then the ad view, or nothing after a failure.
     */
    private var adContainerLayout: RelativeLayout? = null
    private var adFrame: FrameLayout? = null
    /**
     * Chooses the placeholder and ad layout, and decides whether done and back go through
     * LanguageSetupHandler or simply finish.
     */
    private var isFirstOpenApp: Boolean = false

    /**
     * Guards childCallback so its network check and ad load run at most once per activity
     * instance.
     */
    private var hasCheckedNetwork = false

    /** The last sub-language tapped, used to keep its entry checked when done is tapped. */
    private var selectedChild: LanguageModel? = null

    /**
     * Static so it can be called from the adapter callbacks with the activity passed in, reaching
     * its private views and showNativeAd.
     */
    companion object {
        /**
         * Makes done visible before anything else, so callers that test done's visibility load
         * this ad at most once. It then shows the cached nativeLanguageSelectAd, or else loads one
         * for the native_language_select unit, and clears adFrame when the ad is not allowed or
         * fails to load.
         */
        fun loadSelectedLanguageAd(activity: LanguageActivity) {
            showView(activity.doneButton)
            try {
                if (activity.isNetworkConnected() &&
                    ConsentHelper.getInstance(activity).canRequestAds() &&
                    RemoteConfig.nativeLanguageSelectEnabled
                ) {
                    activity.adContainerLayout?.show()
                    val cachedAd = AdsConfig.nativeLanguageSelectAd
                    if (cachedAd != null) {
                        activity.showNativeAd(cachedAd)
                    } else {
                        AdsConfig.loadNativeAdWithFallback(
                            activity, listOf(activity.getString(R.string.native_language_select)), object : NativeCallback() {
                                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                    activity.showNativeAd(nativeAd)
                                }

                                override fun onAdFailedToLoad() {
                                    activity.adFrame?.removeAllViews()
                                }
                            })
                    }
                } else {
                    activity.adFrame?.removeAllViews()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Same pattern as loadLanguageAd's companion counterpart, but it uses the nativeLanguageAd
     * cache slot, the nativeLanguageEnabled flag and the native_language unit; onCreate calls it
     * when the screen is not a first open.
     */
    private fun loadLanguageAd() {
        try {
            if (isNetworkConnected() &&
                ConsentHelper.getInstance(this).canRequestAds() &&
                RemoteConfig.nativeLanguageEnabled
            ) {
                adContainerLayout?.show()
                val cachedAd = AdsConfig.nativeLanguageAd
                if (cachedAd != null) {
                    showNativeAd(cachedAd)
                } else {
                    AdsConfig.loadNativeAdWithFallback(
                        this, listOf(getString(R.string.native_language)), object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                this@LanguageActivity.showNativeAd(nativeAd)
                            }

                            override fun onAdFailedToLoad() {
                                adFrame?.removeAllViews()
                            }
                        })
                }
            } else {
                adFrame?.removeAllViews()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Inflates the plain or top-full layout depending on the full-ads setting, replaces whatever
     * adFrame holds, and binds the ad. The cast requires each layout's root to be a NativeAdView.
     */
    private fun showNativeAd(ad: NativeAd) {
        val binding: ViewBinding = if (!AdsConfig.isFullAdsEnabled()) {
            AdsNativeBinding.inflate(LayoutInflater.from(this))
        } else {
            AdsNativeTopFullBinding.inflate(LayoutInflater.from(this))
        }
        adFrame?.removeAllViews()
        adFrame?.addView(binding.root)
        Admob.getInstance().pushAdsToViewCustom(ad, binding.root as NativeAdView)
    }

    /**
     * Used on the isFirstOpenApp path: one horizontal layout whose background drawable depends on
     * the full-ads setting, replacing adFrame's contents before binding the ad.
     */
    private fun showNativeAdWithBackground(ad: NativeAd) {
        val binding = NativeBotHorizontalMediaRightBinding.inflate(LayoutInflater.from(this))
        binding.adUnitContent.setBackgroundResource(if (!AdsConfig.isFullAdsEnabled()) R.drawable.ads_background_large else R.drawable.background_banner_not_full_ads)
        adFrame?.removeAllViews()
        adFrame?.addView(binding.root)
        Admob.getInstance().pushAdsToViewCustom(ad, binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        backButton = findViewById(R.id.ivBack)
        recyclerView = findViewById(R.id.rvLangContainer)
        adFrame = findViewById(R.id.frNative)
        doneButton = findViewById(R.id.imgDone)
        adContainerLayout = findViewById(R.id.adContainerLayout)
        isFirstOpenApp =
            SharedPreferenceUtils.getInstance(this).sharedPreferences.getBoolean("boolean_complete_first_open_app", false)
        // The extra says the first open is complete (true only from the settings screen).
        isFirstOpenApp = !(intent?.extras?.getBoolean("boolean_complete_first_open_app") ?: false)
        // Three cases. With full ads and no first open, a top loading placeholder appears and back
        // and done stay hidden. On a first open, a horizontal placeholder appears, both buttons
        // show and the settings ad loads. Otherwise a vertical placeholder appears with the
        // buttons hidden. In the hidden cases done only appears once loadSelectedLanguageAd runs.
        if (AdsConfig.isFullAdsEnabled() && !isFirstOpenApp) {
            val binding = NativeTopLoadingBinding.inflate(layoutInflater)
            adFrame?.removeAllViews()
            adFrame?.addView(binding.root)
            hideView(backButton)
            hideView(doneButton)
            loadLanguageAd()
        } else if (isFirstOpenApp) {
            val binding = NativeBotHorizontalMediaRightLoadingBinding.inflate(layoutInflater)
            adFrame?.removeAllViews()
            adFrame?.addView(binding.root)
            showView(backButton)
            showView(doneButton)
            try {
                if (isNetworkConnected() &&
                    ConsentHelper.getInstance(this).canRequestAds() &&
                    RemoteConfig.nativeSettingEnabled
                ) {
                    // This path loads a fresh ad for the native_setting unit with no cache lookup,
                    // and it never calls adContainerLayout.show().
                    AdsConfig.loadNativeAdWithFallback(
                        this, listOf(getString(R.string.native_setting)), object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                showNativeAdWithBackground(nativeAd)
                            }

                            override fun onAdFailedToLoad() {
                                adFrame?.removeAllViews()
                            }
                        })
                } else {
                    adFrame?.removeAllViews()
                }
            } catch (_: Exception) {
            }
        } else {
            val binding = NativeBotVerticalMediaRightLoadingBinding.inflate(layoutInflater)
            adFrame?.removeAllViews()
            adFrame?.addView(binding.root)
            hideView(backButton)
            hideView(doneButton)
            loadLanguageAd()
        }
        
        // savedCode is the name of the first checked variant when the saved group has variants,
        // otherwise the group's main name. For example, a saved english group whose english_uk
        // entry is checked gives "english_uk"; if no variant is checked it stays "". A group saved
        // without variants must have a non-null language.
        val prefs = SharedPreferenceUtils.getInstance(MyApp.context)
        val langTree = prefs.getLanguageTree()
        var savedCode = ""
        if (langTree != null) {
            val arrLanguage = langTree.arrLanguage
            if (arrLanguage != null) {
                val checked = arrLanguage.filter { it.isCheck }
                savedCode = checked.firstOrNull()?.name ?: ""
            } else {
                savedCode = langTree.language!!.name
            }
        }

        // The saved language is only preselected when the screen is not opened from the splash
        var selectedCode = ""
        // The preference defaults to true and is set to false only when done is tapped, so nothing
        // is preselected until a language has been confirmed once.
        val isFromSplash = prefs.sharedPreferences.getBoolean("IS_FROM_SPLASH", true)
        if (!isFromSplash) {
            selectedCode = savedCode
        }

        // Lists file names such as "english.webp" and "english_us.webp"; a null listing becomes
        // empty, which leaves only the English fallback added below.
        val flagFiles = MyApp.context.assets.list("flag_language")?.toList() ?: emptyList()

        // Only the ".webp" suffix is stripped; any other extension stays part of the name and of
        // later title lookups.
        fun cleanCode(code: String) = code.removeSuffix(".webp")

        // Takes the part before the first underscore: "english_us.webp" becomes "english", and
        // "french.webp", which has no underscore, becomes "french".
        fun getGroupName(fileName: String): String {
            val clean = cleanCode(fileName)
            val idx = clean.indexOf("_")
            return if (idx == -1) clean else clean.substring(0, idx)
        }

        // Keys are lowercased group names and values are cleaned file names in listing order, e.g.
        // {"english": ["english", "english_us"]}.
        val grouped = flagFiles.groupBy({ getGroupName(it).lowercase(Locale.ROOT) }, { cleanCode(it) })

        val treeItems = mutableListOf<LanguageTreeModel>()
        var englishItem: LanguageTreeModel? = null

        for ((key, values) in grouped) {
            // The main entry is the first name without an underscore; every name with an
            // underscore becomes a variant.
            val main = values.firstOrNull { !it.contains("_") }
            val sub = values.filter { it.contains("_") }

            val mainLang = if (main != null) {
                // Capitalizes the first letter: replaceFirst hits index 0 because that character's
                // first occurrence is there, so "french" becomes "French". The check ignores case,
                // so it matches a saved "french".
                val title = main.replaceFirst(main.substring(0, 1), main.substring(0, 1).uppercase())
                LanguageModel(
                    title = title,
                    name = main,
                    name_deffault = DataLanguage.getLanguageName(MyApp.context, main),
                    locale = DataLanguage.getLocale(main),
                    isCheck = title.equals(selectedCode, ignoreCase = true)
                )
            } else {
                // A group with only variants is represented by its first variant, and unlike the
                // branch above its name and locale are looked up by the capitalized title, e.g.
                // "Portuguese_br".
                val first = values.first()
                val title = first.replaceFirst(first.substring(0, 1), first.substring(0, 1).uppercase())
                LanguageModel(
                    title = title,
                    name = first,
                    name_deffault = DataLanguage.getLanguageName(MyApp.context, title),
                    locale = DataLanguage.getLocale(title),
                    isCheck = title.equals(selectedCode, ignoreCase = true)
                )
            }

            // A variant's title is built by splitting on underscores and capitalizing each part:
            // "english_us" becomes "English Us", which is then passed to getLanguageName, while
            // getLocale receives the joined text. Its check compares the full code, e.g.
            // "english_us", with selectedCode.
            val subLangs = sub.map { fullCode ->
                val joined = fullCode.removePrefix("_").split("_").joinToString(" ") {
                    it.replaceFirst(it.substring(0, 1), it.substring(0, 1).uppercase())
                }
                val title = joined.replaceFirst(joined.substring(0, 1), joined.substring(0, 1).uppercase())
                val languageName = DataLanguage.getLanguageName(MyApp.context, title)
                LanguageModel(
                    title = languageName,
                    name = fullCode,
                    name_deffault = languageName,
                    locale = DataLanguage.getLocale(joined),
                    isCheck = fullCode.equals(selectedCode, ignoreCase = true)
                )
            }.toMutableList().takeIf { it.isNotEmpty() }

            val item = LanguageTreeModel(
                language = mainLang,
                arrLanguage = subLangs,
                isExpanded = false,
                isDefaultExpanded = false,
                // Parent is checked if the main flag or any sub-flag is checked
                isCheck = mainLang.isCheck || (subLangs?.any { it.isCheck } == true)
            )

            // English is held back here so it can be placed at a fixed index after sorting.
            if (key.equals("english", ignoreCase = true)) {
                englishItem = item
            } else {
                treeItems.add(item)
            }
        }

        // Groups with a non-empty display name come first (true sorts before false with descending
        // order), then alphabetically by display name. Every item built above has a non-null
        // language, which the force-unwrap relies on.
        treeItems.sortWith(compareByDescending<LanguageTreeModel> { !it.language!!.name_deffault.isNullOrEmpty() }.thenBy { it.language!!.name_deffault })

        // An English group from the assets goes at index 1, just after the first sorted group.
        // Without one, a variant-free English entry is inserted at index 0, checked only when
        // selectedCode is exactly "english".
        if (englishItem != null) {
            treeItems.add(1, englishItem!!)
        } else {
            treeItems.add(0, LanguageTreeModel(LanguageModel("english", "english", "English", DataLanguage.getLocale("english"), selectedCode == "english"), null, false, false, selectedCode == "english"))
        }

        langAdapter.languages = treeItems.toMutableList()
        // The hint flag is true whenever any group is already checked.
        langAdapter.tapHintShown = !langAdapter.languages.none { it.isCheck }
        langAdapter.notifyDataSetChanged()

        // For a group with variants, pos is the variant's index; the selection ad loads only once
        // the group is expanded. A group without variants triggers it on the first tap. Testing
        // done's visibility keeps the ad from reloading, because loadSelectedLanguageAd makes done
        // visible.
        langAdapter.itemCallback = object : ICallBackItem {
            override fun onItemClick(pos: Int, value: Any?) {
                if (value is LanguageTreeModel) {
                    val subLangs = value.arrLanguage
                    
                    if (subLangs != null) {
                        // Only a sub-language's tap reaches here for such a group, with its index.
                        selectedChild = subLangs.getOrNull(pos)
                        // Groups with sub-languages only load the ad once expanded
                        if (value.isExpanded) {
                            if (doneButton!!.visibility != View.VISIBLE) loadSelectedLanguageAd(this@LanguageActivity)
                        }
                    } else {
                        if (doneButton!!.visibility != View.VISIBLE) loadSelectedLanguageAd(this@LanguageActivity)
                    }
                    selectedLanguage = value
                }
            }
        }

        // Scans every NetworkInfo for a connected WIFI or MOBILE type instead of calling
        // isNetworkConnected. It uses the nativeLanguageGroupAd cache slot and the
        // nativeConvertEnabled flag, picks the background layout on a first open, and hides the
        // whole container, not just adFrame, when the ad is not allowed.
        langAdapter.childCallback = object : ICallBackItem {
            override fun onItemClick(pos: Int, value: Any?) {
                if (hasCheckedNetwork) return
                hasCheckedNetwork = true
                val cm = getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                val networkInfoList = cm.allNetworkInfo
                var hasWifi = false
                var hasMobile = false
                for (info in networkInfoList) {
                    if (info.typeName.equals("WIFI", ignoreCase = true) && info.isConnected) hasWifi = true
                    if (info.typeName.equals("MOBILE", ignoreCase = true) && info.isConnected) hasMobile = true
                }
                if ((hasWifi || hasMobile) &&
                    ConsentHelper.getInstance(this@LanguageActivity).canRequestAds() &&
                    RemoteConfig.nativeConvertEnabled
                ) {
                    adContainerLayout?.show()
                    val cachedAd = AdsConfig.nativeLanguageGroupAd
                    if (cachedAd != null) {
                        if (isFirstOpenApp) showNativeAdWithBackground(cachedAd) else showNativeAd(cachedAd)
                    } else {
                        AdsConfig.loadNativeAdWithFallback(this@LanguageActivity, listOf(getString(R.string.native_language_group)), object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                if (isFirstOpenApp) showNativeAdWithBackground(nativeAd) else showNativeAd(nativeAd)
                            }

                            override fun onAdFailedToLoad() {
                                adFrame?.removeAllViews()
                            }
                        })
                    }
                } else {
                    adContainerLayout?.hide()
                }
            }
        }

        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = langAdapter

        // doneView is the same imgDone view held in doneButton. The interstitial and direct
        // branches below run identical steps, so a change to one has to be copied into the other.
        val doneView: View = findViewById(R.id.imgDone)
        doneView.setOnClickListener(ActionClickListener({
            if (AdsConfig.isFullAdsEnabled() || RemoteConfig.interLanguageEnabled) {
                AdsConfig.showInterstitialSplash(
                    this@LanguageActivity,
                    {
                        // Clearing IS_FROM_SPLASH makes later openings preselect the saved
                        // language.
                        SharedPreferenceUtils.getInstance(this@LanguageActivity).sharedPreferences.edit().putBoolean("IS_FROM_SPLASH", false).apply()
                        if (selectedLanguage != null){
                            val prefs = SharedPreferenceUtils.getInstance(MyApp.context)
                            val langTree = selectedLanguage
                            val arrLanguage = langTree?.arrLanguage
                            // For example, with english_us and english_uk variants and english_uk
                            // tapped last, only english_uk ends up checked. With no variant
                            // tapped, the comparison uses the group's main name instead.
                            if (arrLanguage != null) {
                                // Leaves exactly the entry whose name equals the tapped
                                // sub-language (or else the group's main name) checked, and
                                // clears the rest.
                                arrLanguage.forEach { it.isCheck = it.name == (selectedChild?.name ?: selectedLanguage!!.language!!.name) }
                            } else {
                                // Compares the entry's name with itself, so a variant-free group's
                                // main entry is always saved as checked.
                                langTree!!.language!!.isCheck = langTree.language!!.name == selectedLanguage!!.language!!.name
                            }
                            // The saved tree is what onCreate reads back as savedCode on the next
                            // open.
                            prefs.saveLanguageTree(langTree)
                            // The chosen model's locale is set on this activity's resource
                            // configuration, and updateConfiguration applies it to these
                            // resources.
                            val languageCode = selectedLanguage!!.language!!.locale
                            val resources = resources
                            val configuration = resources.configuration
                            val locale = languageCode
                            configuration.setLocale(locale)

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                createConfigurationContext(configuration)
                                resources.updateConfiguration(configuration, resources.displayMetrics)
                            } else {
                                resources.updateConfiguration(configuration, resources.displayMetrics)
                            }
                        }
                        // The dialog opens 250 ms later on the main looper. It cannot be
                        // cancelled, so btnDone is its only exit, and its width is set once it is
                        // shown: 90% of the screen width, e.g. 1080 px gives 972 px.
                        Handler(mainLooper).postDelayed({
                            val binding = LanguageResultDialogLayoutBinding.inflate(layoutInflater)
                            val dialog = Dialog(this@LanguageActivity)
                            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.setContentView(binding.root)
                            dialog.setCancelable(false)
                            dialog.setOnShowListener {
                                dialog.window!!.setLayout(
                                    (resources.displayMetrics.widthPixels * 0.9).toInt(),
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                            binding.btnDone.setOnClickListener {
                                dialog.dismiss()
                                // A first open continues as LanguageSetupHandler routes it and
                                // clears the task, so back cannot return here. Otherwise the
                                // screen just closes.
                                if (isFirstOpenApp) {
                                    LanguageSetupHandler(this@LanguageActivity, 0).invoke(doneView)
                                } else finish()
                            }
                            dialog.show()
                        }, 250)
                    },
                    false
                )
            } else {
                // Same steps as the interstitial callback above, run immediately because no
                // interstitial is configured.
                SharedPreferenceUtils.getInstance(this@LanguageActivity).sharedPreferences.edit().putBoolean("IS_FROM_SPLASH", false).apply()
                if (selectedLanguage != null){
                    val prefs = SharedPreferenceUtils.getInstance(MyApp.context)
                    val langTree = selectedLanguage
                    val arrLanguage = langTree?.arrLanguage
                    if (arrLanguage != null) {
                        arrLanguage.forEach { it.isCheck = it.name == (selectedChild?.name ?: selectedLanguage!!.language!!.name) }
                    } else {
                        langTree!!.language!!.isCheck = langTree.language!!.name == selectedLanguage!!.language!!.name
                    }
                    prefs.saveLanguageTree(langTree)
                    val languageCode = selectedLanguage!!.language!!.locale
                    val resources = resources
                    val configuration = resources.configuration
                    val locale = languageCode
                    configuration.setLocale(locale)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        createConfigurationContext(configuration)
                        resources.updateConfiguration(configuration, resources.displayMetrics)
                    } else {
                        resources.updateConfiguration(configuration, resources.displayMetrics)
                    }
                }
                // Same delayed, non-cancellable result dialog as the interstitial branch, with the
                // same 90% width and the same btnDone routing.
                Handler(mainLooper).postDelayed({
                    val binding = LanguageResultDialogLayoutBinding.inflate(layoutInflater)
                    val dialog = Dialog(this@LanguageActivity)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(binding.root)
                    dialog.setCancelable(false)
                    dialog.setOnShowListener {
                        dialog.window!!.setLayout(
                            (resources.displayMetrics.widthPixels * 0.9).toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    binding.btnDone.setOnClickListener {
                        dialog.dismiss()
                        if (isFirstOpenApp) {
                            LanguageSetupHandler(this@LanguageActivity, 0).invoke(doneView)
                        } else finish()
                    }
                    dialog.show()
                }, 250)
            }
        }, doneView, 800L))
        // backButton was assigned in onCreate from ivBack, so the force-unwrap depends on that
        // layout id being present.
        val backView: View = backButton!!
        backView.setOnClickListener(ActionClickListener({
            // Back from a first open still moves forward as LanguageSetupHandler routes it, with an optional
            // interstitial first. Otherwise it only closes this screen.
            if (isFirstOpenApp) {
                if (AdsConfig.isFullAdsEnabled() || RemoteConfig.interLanguageEnabled) {
                    AdsConfig.showInterstitialSplash(this@LanguageActivity, {
                        LanguageSetupHandler(this@LanguageActivity, 0).invoke(doneView)
                    }, false)
                } else {
                    LanguageSetupHandler(this@LanguageActivity, 0).invoke(doneView)
                }
            } else finish()
        }, backView, 800L))
    }

    /**
     * On every resume this activity's class is passed to the app-open ad manager's
     * enableAppResumeWithActivity.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(LanguageActivity::class.java)
    }
}
