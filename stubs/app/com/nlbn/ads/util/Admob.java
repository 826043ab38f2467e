// Stand-in for the ad library's Admob entry point (the library's core is not served).
// It serves no ad. Each call ends the way a request ends on a phone where no ad loads: the
// callback the app waits on to go on runs on the main thread after the call returns.
//   loads of an interstitial ............ onInterstitialLoadFaild()
//   loads of a native ad ................ onAdFailedToLoad()
//   load-and-show and splash loads ...... onAdFailedToLoad(error), then onNextAction()
//   showInterAds (no ad was ever loaded)  onNextAction()
// Nothing is loaded, so there is nothing to show later, no loading dialog, and no banner: the
// banner's container and loading view are hidden, as the app's own "no ads" branches do.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

import java.util.List;

public class Admob {
    private static Admob instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    /** No ad is loaded, so the app's full-ads path is off. */
    public boolean isLoadFullAds() {
        return false;
    }

    public void loadInterAds(Context context, String adUnitId, AdCallback callback) {
        mainHandler.post(callback::onInterstitialLoadFaild);
    }

    public void showInterAds(Context context, InterstitialAd interstitialAd, AdCallback callback) {
        mainHandler.post(callback::onNextAction);
    }

    public void loadInterSplash(Context context, List<String> adUnitIds, AdCallback callback) {
        failThenGoOn(callback);
    }

    public void loadInterSplashWithNativeFullScreen(Activity activity, List<String> interIds,
                                                    List<String> nativeIds, AdCallback callback) {
        failThenGoOn(callback);
    }

    public void loadAndShowInter(Activity activity, List<String> adUnitIds, boolean showLoading,
                                 AdCallback callback) {
        failThenGoOn(callback);
    }

    public void loadAndShowInterWithNativeFullScreen(Activity activity, List<String> firstIds,
                                                     List<String> secondIds, boolean showLoading,
                                                     AdCallback callback) {
        failThenGoOn(callback);
    }

    /** The splash ad never loaded, so there is nothing to show again. */
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int delayMs) {
    }

    /** No loading dialog is ever shown. */
    public void dismissLoadingDialog() {
    }

    public void setOpenActivityAfterShowInterAds(boolean open) {
    }

    public void loadBannerPlugin(Activity activity, ViewGroup container, View loadingView,
                                 BannerPlugin.Config config) {
        mainHandler.post(() -> {
            container.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        });
    }

    public void loadNativeAd(Context context, String adUnitId, NativeCallback callback) {
        mainHandler.post(callback::onAdFailedToLoad);
    }

    /** Never reached with an ad, since none loads. */
    public void pushAdsToViewCustom(NativeAd nativeAd, View adView) {
    }

    private void failThenGoOn(AdCallback callback) {
        mainHandler.post(() -> {
            callback.onAdFailedToLoad(new LoadAdError());
            callback.onNextAction();
        });
    }
}
