package com.nlbn.ads.nativecollapse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaldavo.all.documentreader.documentapp.R;

/**
 * The `BaseNativeAdView` class is an abstract class that represents a native ad view in an Android app.
 * It provides functionality to display and manage native ads.
 */
abstract public class BaseNativeAdView extends FrameLayout {
    /**
     * Seconds between a finished load and the next one; it is multiplied by 1000L so the product
     * is computed as a long.
     */
    public final int refreshRateSec;
    /**
     * Wall-clock millis at which the next load is due. A value of 0 means a load is in flight or
     * none has finished, and scheduleNextAd then does nothing.
     */
    public long scheduledShowTime = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FrameLayout collapsedContainer;
    public final FrameLayout adContainer;
    public final ImageView closeButton;
    public final ViewGroup container;
    public boolean isHidden = false;

    /**
     * Posts a single pending load. Example: refreshRateSec 15 and a load ending at T gives
     * T+15000. If the view becomes visible again at T+20000, the delay clamps to 0 and loading
     * starts at once.
     */
    public final void scheduleNextAd() {
        if (scheduledShowTime <= 0) {
            //If current ad not finished loading
            return;
        }
        long nextShowDelayInMils = Math.max(0, scheduledShowTime - System.currentTimeMillis());
        // Clears any earlier post, so at most one load is ever pending.
        handler.removeCallbacksAndMessages(null);
        Log.d("Banner Plugin", "Ads are scheduled to show in " + nextShowDelayInMils + " mils");
        handler.postDelayed(this::loadAd, nextShowDelayInMils);
    }

    /**
     * The function `loadAd` loads an ad and resets scheduled show time and removes any pending callbacks.
     */
    public void loadAd() {
        Log.d("Banner Plugin", "LoadAd ...");
        // Reset before requesting, so visibility changes during the request cannot schedule a
        // second load.
        scheduledShowTime = 0;
        handler.removeCallbacksAndMessages(null);
        requestAd(() -> {
            scheduledShowTime = System.currentTimeMillis() + refreshRateSec * 1000L;
            // While hidden, only the due time is stored. onVisibilityAggregated(true) schedules
            // from it later.
            if (!isHidden) {
                scheduleNextAd();
            }
        });
    }

    /**
     * Requests an ad.
     *
     * @param callback A Runnable that is executed once the ad request has finished.
     */
    public abstract void requestAd(Runnable callback);

    /**
     * Creates the ad view and inflates its layout.
     *
     * @param context The context used to inflate the layout.
     * @param refreshRate The refresh rate in seconds for the ad view.
     * @param fallbackContainer A ViewGroup that serves as a fallback container for displaying content.
     */
    public BaseNativeAdView(@NonNull Context context, Integer refreshRate, ViewGroup fallbackContainer) {
        super(context);
        refreshRateSec = refreshRate;
        container = fallbackContainer;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a root, so the layout root's own params are dropped before addView.
        View view = inflater.inflate(R.layout.layout_default_banner, null, false);

        adContainer = view.findViewById(R.id.banner_ad_container);
        collapsedContainer = view.findViewById(R.id.collapsed_ads_container);
        closeButton = view.findViewById(R.id.close_ad_banner);

        // Closing swaps to the collapsed container and waits a full refresh period before loading
        // again.
        closeButton.setOnClickListener((v) -> {
            collapsedContainer.setVisibility(VISIBLE);
            adContainer.setVisibility(GONE);
            scheduledShowTime = System.currentTimeMillis() + refreshRateSec * 1000L;
            scheduleNextAd();
        });
        addView(view);
    }


    /**
     * The `Factory` class has a static method `getNativeAdView` that returns a new instance of the
     * `NativeCollapseView` class with the specified parameters.
     */
    public static class Factory {
        public static BaseNativeAdView getNativeAdView(
                @NonNull Context context,
                @NonNull String defaultAdId,
                int refreshRateSec,
                @NonNull NativeAdView adView,
                @NonNull NativeAdView collapsedAdView,
                @NonNull ViewGroup fallbackContainer
        ) {
            return new NativeCollapseView(context, defaultAdId, refreshRateSec, adView, collapsedAdView, fallbackContainer);
        }
    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Marks the view hidden so a request that finishes after detach does not schedule another
        // load.
        isHidden = true;
        handler.removeCallbacksAndMessages(null);
    }

    @CallSuper
    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            isHidden = false;
            scheduleNextAd();
            return;
        }
        isHidden = true;
        handler.removeCallbacksAndMessages(null);
    }
}
