/*
 * Handles the end of a Firebase Remote Config fetch by copying the fetched values into the static
 * switches of RemoteConfig and AdsConfig, then completing a waiting CompletableFuture. Both
 * branches run the same assignments, so the variant number does not change the outcome. The future
 * is completed with TRUE whether or not the task succeeded, so code waiting on it continues either
 * way. After a failure the static fields keep whatever they held before. AdsSetupRunnable and
 * AdLoadConsumer read these fields, so they see fetched values only when they run after this
 * completes.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.util.Log;

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.CompletableFuture;

public final class RemoteConfigFetchListener implements OnCompleteListener {

    /**
     * Only 0 has its own case; every other value takes the default, which matches case 0 line for
     * line, so an edit to one branch needs the same edit in the other.
     */
    public final int variant;

    public final FirebaseRemoteConfig config;
    /**
     * Completed once per onComplete; calling complete on a future that is already completed has no
     * effect.
     */
    public final CompletableFuture future;

    public RemoteConfigFetchListener(FirebaseRemoteConfig config, CompletableFuture future, int variant) {
        this.variant = variant;
        this.config = config;
        this.future = future;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig config = this.config;
        switch (this.variant) {
            case 0: {
                // Values are copied only on success; a failed fetch leaves every field unchanged.
                if (task.isSuccessful()) {
                    // The narrowing cast keeps the low 32 bits, so a value above Integer.MAX_VALUE
                    // changes: 4294967297 becomes 1.
                    RemoteConfig.cbFetchInterval = (int) config.getLong("cb_fetch_interval");
                    RemoteConfig.isLoadNativeLanguage = config.getBoolean("is_load_native_language");
                    RemoteConfig.isLoadNativeLanguageGroup = config.getBoolean("is_load_native_language_group");
                    RemoteConfig.isLoadNativeLanguageSetting = config.getBoolean("is_load_native_language_setting");
                    RemoteConfig.isLoadNativeLanguageSelect = config.getBoolean("is_load_native_language_select");
                    RemoteConfig.isLoadNativeIntro1 = config.getBoolean("is_load_native_intro1");
                    RemoteConfig.isLoadNativeIntro2 = config.getBoolean("is_load_native_intro2");
                    RemoteConfig.isLoadNativeIntro3 = config.getBoolean("is_load_native_intro3");
                    RemoteConfig.isLoadNativeIntro4 = config.getBoolean("is_load_native_intro4");
                    RemoteConfig.isLoadInterIntro = config.getBoolean("is_load_inter_intro");
                    // These reads discard their results and set no field.
                    config.getBoolean("is_load_native_home");
                    config.getBoolean("is_load_banner_collapse_home");
                    RemoteConfig.isLoadBannerFile = config.getBoolean("is_load_banner_file");
                    RemoteConfig.isLoadBannerAll = config.getBoolean("is_load_banner_all");
                    RemoteConfig.isLoadInterOpenOther = config.getBoolean("is_load_inter_open_other");
                    config.getBoolean("is_load_native_no_media_view_file");
                    RemoteConfig.isLoadNativeExit = config.getBoolean("is_load_native_exit");
                    RemoteConfig.isLoadNativeFile = config.getBoolean("is_load_native_file");
                    RemoteConfig.isLoadInterHome = config.getBoolean("is_load_inter_home");
                    RemoteConfig.isLoadInterBack = config.getBoolean("is_load_inter_back");
                    RemoteConfig.isLoadNativePopupRate = config.getBoolean("is_load_native_popup_rate");
                    config.getBoolean("switch_bannerCollapse_bannerDefault_home");
                    // The interstitial interval goes through the same narrowing cast as
                    // cb_fetch_interval.
                    RemoteConfig.intervalShowInterstitial = (int) config.getLong("interval_show_interstitial");
                    RemoteConfig.isLoadOpenAppFast = config.getBoolean("is_load_open_app_fast");
                    RemoteConfig.isLoadNativeItem1 = config.getBoolean("is_load_native_item1");
                    RemoteConfig.isLoadNativeItem2 = config.getBoolean("is_load_native_item2");
                    RemoteConfig.isLoadNativeItem3 = config.getBoolean("is_load_native_item3");
                    // From here on, the AdsConfig fields read keys worded differently from the
                    // field names (adsEnabled reads is_load_native_full), so check the key on the
                    // same line before changing either side.
                    AdsConfig.adsEnabled = config.getBoolean("is_load_native_full");
                    AdsConfig.nativeCleanFileEnabled = config.getBoolean("is_load_native_keep_user");
                    AdsConfig.nativeCreateSignatureEnabled = config.getBoolean("is_load_native_survey_user");
                    AdsConfig.nativeTextEnabled = config.getBoolean("is_load_banner_splash_uninstall");
                    AdsConfig.interNativeSplitEnabled = config.getBoolean("is_load_inter_splash_uninstall");
                    // interSplitEnabled, read from is_load_inter_tool, is the flag
                    // AdsSetupRunnable checks before requesting the tool interstitial.
                    AdsConfig.interSplitEnabled = config.getBoolean("is_load_inter_tool");
                    AdsConfig.interMergeEnabled = config.getBoolean("is_load_native_merge_pdf");
                    AdsConfig.nativeMergeEnabled = config.getBoolean("is_load_native_split_pdf");
                    AdsConfig.interCompressEnabled = config.getBoolean("is_load_native_success");
                    AdsConfig.nativeCompressEnabled = config.getBoolean("is_load_inter_create_signature");
                    AdsConfig.interSettingEnabled = config.getBoolean("is_load_native_tool");
                    config.getBoolean("is_load_native_permission_camera");
                    AdsConfig.interLanguageEnabled = config.getBoolean("is_load_native_introfull_2");
                    AdsConfig.nativeConvertEnabled = config.getBoolean("is_load_native_introfull_3");
                    AdsConfig.nativeOpenOtherAppEnabled = config.getBoolean("switch_nativenew_onboarding");
                    AdsConfig.nativeLanguageEnabled = config.getBoolean("is_load_native_full_splash");
                    // Logs the cast interval at debug level once every field is set.
                    Log.d("24hq", "cb_fetch_interval: " + RemoteConfig.cbFetchInterval);
                }
                // Runs on success and failure alike, so a waiter on the future is released even
                // when the fetch fails.
                this.future.complete(Boolean.TRUE);
                return;
            }
            default: {
                // Same as case 0: success copies the values, and failure keeps the old ones.
                if (task.isSuccessful()) {
                    RemoteConfig.cbFetchInterval = (int) config.getLong("cb_fetch_interval");
                    RemoteConfig.isLoadNativeLanguage = config.getBoolean("is_load_native_language");
                    RemoteConfig.isLoadNativeLanguageGroup = config.getBoolean("is_load_native_language_group");
                    RemoteConfig.isLoadNativeLanguageSetting = config.getBoolean("is_load_native_language_setting");
                    RemoteConfig.isLoadNativeLanguageSelect = config.getBoolean("is_load_native_language_select");
                    RemoteConfig.isLoadNativeIntro1 = config.getBoolean("is_load_native_intro1");
                    RemoteConfig.isLoadNativeIntro2 = config.getBoolean("is_load_native_intro2");
                    RemoteConfig.isLoadNativeIntro3 = config.getBoolean("is_load_native_intro3");
                    RemoteConfig.isLoadNativeIntro4 = config.getBoolean("is_load_native_intro4");
                    RemoteConfig.isLoadInterIntro = config.getBoolean("is_load_inter_intro");
                    config.getBoolean("is_load_native_home");
                    config.getBoolean("is_load_banner_collapse_home");
                    RemoteConfig.isLoadBannerFile = config.getBoolean("is_load_banner_file");
                    RemoteConfig.isLoadBannerAll = config.getBoolean("is_load_banner_all");
                    RemoteConfig.isLoadInterOpenOther = config.getBoolean("is_load_inter_open_other");
                    config.getBoolean("is_load_native_no_media_view_file");
                    RemoteConfig.isLoadNativeExit = config.getBoolean("is_load_native_exit");
                    RemoteConfig.isLoadNativeFile = config.getBoolean("is_load_native_file");
                    RemoteConfig.isLoadInterHome = config.getBoolean("is_load_inter_home");
                    RemoteConfig.isLoadInterBack = config.getBoolean("is_load_inter_back");
                    RemoteConfig.isLoadNativePopupRate = config.getBoolean("is_load_native_popup_rate");
                    config.getBoolean("switch_bannerCollapse_bannerDefault_home");
                    RemoteConfig.intervalShowInterstitial = (int) config.getLong("interval_show_interstitial");
                    RemoteConfig.isLoadOpenAppFast = config.getBoolean("is_load_open_app_fast");
                    RemoteConfig.isLoadNativeItem1 = config.getBoolean("is_load_native_item1");
                    RemoteConfig.isLoadNativeItem2 = config.getBoolean("is_load_native_item2");
                    RemoteConfig.isLoadNativeItem3 = config.getBoolean("is_load_native_item3");
                    // AdLoadConsumer combines this flag with its Boolean input before requesting a
                    // native ad.
                    AdsConfig.adsEnabled = config.getBoolean("is_load_native_full");
                    AdsConfig.nativeCleanFileEnabled = config.getBoolean("is_load_native_keep_user");
                    AdsConfig.nativeCreateSignatureEnabled = config.getBoolean("is_load_native_survey_user");
                    AdsConfig.nativeTextEnabled = config.getBoolean("is_load_banner_splash_uninstall");
                    AdsConfig.interNativeSplitEnabled = config.getBoolean("is_load_inter_splash_uninstall");
                    AdsConfig.interSplitEnabled = config.getBoolean("is_load_inter_tool");
                    AdsConfig.interMergeEnabled = config.getBoolean("is_load_native_merge_pdf");
                    AdsConfig.nativeMergeEnabled = config.getBoolean("is_load_native_split_pdf");
                    AdsConfig.interCompressEnabled = config.getBoolean("is_load_native_success");
                    AdsConfig.nativeCompressEnabled = config.getBoolean("is_load_inter_create_signature");
                    AdsConfig.interSettingEnabled = config.getBoolean("is_load_native_tool");
                    config.getBoolean("is_load_native_permission_camera");
                    AdsConfig.interLanguageEnabled = config.getBoolean("is_load_native_introfull_2");
                    AdsConfig.nativeConvertEnabled = config.getBoolean("is_load_native_introfull_3");
                    AdsConfig.nativeOpenOtherAppEnabled = config.getBoolean("switch_nativenew_onboarding");
                    AdsConfig.nativeLanguageEnabled = config.getBoolean("is_load_native_full_splash");
                    Log.d("24hq", "cb_fetch_interval: " + RemoteConfig.cbFetchInterval);
                }
                // Completed with TRUE here too, whatever the task's result.
                this.future.complete(Boolean.TRUE);
            }
        }
    }
}
