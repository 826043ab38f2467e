/*
 * Verifies that an inflated shimmer-rooted layout carrying Google Mobile Ads native-ad views has
 * all nine required children, then wraps its root. inflate creates the view tree without a parent
 * and hands it to bind. bind tests each child ID in turn and throws NullPointerException with the
 * resource name of the first one missing. Only the root is kept in the binding, and the children
 * looked up are discarded once checked.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaldavo.all.documentreader.documentapp.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class NativeTopLoadingBinding implements ViewBinding {

  /**
   * Root of the checked tree, fixed at construction and exposed through getRoot.
   */
  public final ShimmerFrameLayout rootView;

    /**
     * Stores the root as given and, unlike bind, does not confirm that any child views exist.
     */
    public NativeTopLoadingBinding(ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = shimmerFrameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Checks run in this order: ad_advertiser, ad_app_icon, ad_attribution, ad_call_to_action,
     * ad_headline, ad_media, adsContainer, ll_button, tv_ads. The throws unwind in reverse, each
     * just after its if block. Example: if only ll_button is missing, seven checks pass, and the
     * message is the prefix followed by the full resource name of ll_button. The cast requires the
     * root to be a ShimmerFrameLayout.
     */
    public static NativeTopLoadingBinding bind(final View rootView) {
        TextView adAdvertiser = ViewBindings.findChildViewById(rootView,R.id.ad_advertiser);
        if (adAdvertiser != null) {
            AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView,R.id.ad_app_icon);
            if (adAppIcon != null) {
                TextView adAttribution = ViewBindings.findChildViewById(rootView,R.id.ad_attribution);
                if (adAttribution != null) {
                    TextView adCallToAction = ViewBindings.findChildViewById(rootView,R.id.ad_call_to_action);
                    if (adCallToAction != null) {
                        TextView adHeadline = ViewBindings.findChildViewById(rootView,R.id.ad_headline);
                        if (adHeadline != null) {
                            MediaView mediaView = ViewBindings.findChildViewById(rootView,R.id.ad_media);
                            if (mediaView != null) {
                                RelativeLayout constraintLayout_dfp = ViewBindings.findChildViewById(rootView,R.id.adsContainer);
                                if (constraintLayout_dfp != null) {
                                    LinearLayout llButton = ViewBindings.findChildViewById(rootView,R.id.ll_button);
                                    if (llButton != null) {
                                        TextView tvAds = ViewBindings.findChildViewById(rootView,R.id.tv_ads);
                                        if (tvAds != null) {
                                            return new NativeTopLoadingBinding((ShimmerFrameLayout) rootView);
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_ads)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_button)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.adsContainer)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_media)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_headline)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_call_to_action)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_attribution)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_app_icon)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_advertiser)));
    }

    public static NativeTopLoadingBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false means the returned root is detached and carries
        // no layout params from XML, so the caller must attach it.
        return bind(inflater.inflate(R.layout.native_top_loading, null, false));
    }
}
