/*
 * Turns a Boolean result into a native-ad request on one of four owners, picked by the variant
 * fixed at construction. Each accept call casts the stored owner to the type its variant expects
 * and combines the incoming Boolean with AdsConfig.adsEnabled. It then calls showNativeAd with
 * that result, the stored list and true. Variants 0, 1 and the default wrap the owner in an
 * ActivityCallbackHandler tagged 0, 1 or 3, while variant 2 passes no handler.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;

import java.util.List;
import java.util.function.Consumer;

/**
 * Receives a Boolean and passes it to the owning activity's loadAds, so ads load only when both
 * that value and AdsConfig.adsEnabled are true. Variants 0, 1 and 2 expect the FileViewBackCallback,
 * ListFileBackCallback and MainActivity owners, and any other value expects PdfViewBackCallback.
 */
public final class AdLoadConsumer implements Consumer {

    /**
     * Selects the branch in accept: 0, 1 and 2 have their own cases, and every other value,
     * including 3, takes the default.
     */
    public final int variant;
    public final Object owner;
    public final List list;

    public AdLoadConsumer(Object owner, List list, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        int n = this.variant;
        // A null input throws NullPointerException when it is unboxed in the && below, and a
        // non-Boolean input throws ClassCastException on this cast.
        Boolean adShown = (Boolean) object;
        switch (n) {
            case 0: {
                FileViewBackCallback owner = (FileViewBackCallback) this.owner;
                // For example, true with AdsConfig.adsEnabled false gives false, so showNativeAd
                // still runs, with false as its first argument.
                boolean enabled = adShown && AdsConfig.adsEnabled;
                ActivityCallbackHandler handler = new ActivityCallbackHandler(0, owner);
                owner.activity.showNativeAd(enabled, this.list, true, handler);
                return;
            }
            case 1: {
                ListFileBackCallback owner = (ListFileBackCallback) this.owner;
                boolean enabled = adShown && AdsConfig.adsEnabled;
                ActivityCallbackHandler handler = new ActivityCallbackHandler(1, owner);
                owner.activity.showNativeAd(enabled, this.list, true, handler);
                return;
            }

            case 2: {
                MainActivity owner = (MainActivity) this.owner;
                boolean enabled = adShown && AdsConfig.adsEnabled;
                // The MainActivity owner is called directly, with null in place of a handler.
                owner.showNativeAd(enabled, this.list, true, null);
                return;
            }
            default: {
                PdfViewBackCallback owner = (PdfViewBackCallback) this.owner;
                boolean enabled = adShown && AdsConfig.adsEnabled;
                ActivityCallbackHandler handler = new ActivityCallbackHandler(3, owner);
                owner.activity.showNativeAd(enabled, this.list, true, handler);
            }
        }
    }
}
