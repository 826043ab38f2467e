/*
 * Runs one of two deferred setup steps on an activity, picked by variant. Variant 0 re-enables the
 * menu image of a FileViewActivity. Any other value treats the activity as MainActivity and starts
 * its ad loading. The banner is either shown and loaded or hidden, and the exit native ad and the
 * tool interstitial are requested only when AdsConfig holds none yet. The home, back,
 * create-signature and clean-file loaders are called unconditionally from here. The static flags
 * in RemoteConfig and AdsConfig gate these loads, so their values at the moment of the run decide
 * what is requested.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.view.View;
import com.jaldavo.all.documentreader.documentapp.R;
import androidx.appcompat.app.AppCompatActivity;

import com.jaldavo.all.documentreader.documentapp.databinding.ActivityAppBinding;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.InterToolCallback;
import com.jaldavo.all.documentreader.documentapp.util.NativeExitAppCallback;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.lang.ref.WeakReference;

import kotlin.collections.CollectionsKt;

public final class AdsSetupRunnable implements Runnable {

    /**
     * 0 selects the FileViewActivity step and every other value the MainActivity setup, so the
     * activity passed in must match the variant or the cast throws ClassCastException.
     */
    public final int variant;

    public final AppCompatActivity activity;

    public AdsSetupRunnable(AppCompatActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppCompatActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                ((ActivityAppBinding) ((FileViewActivity) activity).binding).menuImage.setEnabled(true);
                return;
            }
            default: {
                WeakReference weakReference = MainActivity.activityRef;
                MainActivity mainActivity = (MainActivity) activity;
                // The banner needs network, ad consent and isLoadBannerAll; if any of them fails,
                // both the container and its loading view are set to GONE, which removes them from
                // the layout.
                if (AdsConfig.Companion.isNetworkConnected(mainActivity) && ConsentHelper.getInstance(mainActivity).canRequestAds()
                        && RemoteConfig.isLoadBannerAll) {
                    mainActivity.bannerContainer.setVisibility(View.VISIBLE);
                    mainActivity.bannerLoading.setVisibility(View.VISIBLE);
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    // One remote value sets both the fetch interval and the refresh rate, so 30
                    // sets both to 30.
                    config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec = RemoteConfig.cbFetchInterval;
                    config.defaultAdUnitId = mainActivity.getString(R.string.ad_id_banner);
                    config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                    Admob.getInstance().loadBannerPlugin(mainActivity, mainActivity.bannerContainer, mainActivity.bannerLoading, config);
                } else {
                    mainActivity.bannerContainer.setVisibility(View.GONE);
                    mainActivity.bannerLoading.setVisibility(View.GONE);
                }
                // The exitAppNativeAd null check skips the request when an exit ad is already
                // held, so running this again does not request a second one.
                if (AdsConfig.Companion.isNetworkConnected(mainActivity) && ConsentHelper.getInstance(mainActivity).canRequestAds() && AdsConfig.exitAppNativeAd == null && RemoteConfig.isLoadNativeExit && AdsConfig.Companion.isFullAdsEnabled()) {
                    AdsConfig.Companion.loadNativeAdWithFallback(mainActivity, CollectionsKt.listOf(mainActivity.getString(R.string.native_exit_app)), new NativeExitAppCallback());
                }
                AdsConfig.Companion.loadInterHomeAd(mainActivity);
                AdsConfig.Companion.loadInterBack(mainActivity);
                // The tool interstitial uses the same guard: toolInterAd must still be null, and
                // interSplitEnabled must be set; InterToolCallback is handed the load.
                if (ConsentHelper.getInstance(mainActivity).canRequestAds() && AdsConfig.interSplitEnabled && AdsConfig.Companion.isNetworkConnected(mainActivity) && AdsConfig.toolInterAd == null) {
                    Admob.getInstance().loadInterAds(mainActivity, mainActivity.getString(R.string.inter_tool), new InterToolCallback());
                }
                AdsConfig.Companion.loadInterCreateSignatureAd(mainActivity);
                AdsConfig.Companion.loadInterCleanFileAd(mainActivity);
            }
        }
    }
}
