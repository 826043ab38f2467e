/*
 * Binds a shimmer-rooted layout that holds Google Mobile Ads native-ad child views, checking nine
 * required children before returning a binding. inflate builds the layout and passes it to bind.
 * bind walks nested null checks in a fixed order and either wraps the root in a new binding or
 * throws NullPointerException naming the first missing ID. The binding keeps only the root, and
 * the child views found during the checks are not stored.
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

public final class NativeBotHorizontalMediaRightLoadingBinding implements ViewBinding {

  /**
   * Root of the bound tree, set once in the constructor and returned as a plain View by getRoot.
   */
  public final ShimmerFrameLayout rootView;

    /**
     * Takes a root that should already be checked, because calling this directly skips the
     * child-view checks that bind performs.
     */
    public NativeBotHorizontalMediaRightLoadingBinding(ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = shimmerFrameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Checks run in this order: ad_advertiser, ad_app_icon, ad_attribution, ad_call_to_action,
     * ad_headline, ad_media, adsContainer, ll_button, tv_ads. Each throw sits just after its
     * matching if block, so the innermost throw belongs to tv_ads and the outermost to
     * ad_advertiser. Example: with ad_attribution missing, the first two checks pass, and the
     * message ends with the resource name of ad_attribution. The root must be a
     * ShimmerFrameLayout, or the final cast throws ClassCastException.
     */
    public static NativeBotHorizontalMediaRightLoadingBinding bind(final View rootView) {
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
                                            return new NativeBotHorizontalMediaRightLoadingBinding((ShimmerFrameLayout) rootView);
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

    public static NativeBotHorizontalMediaRightLoadingBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the layout params declared on the
        // XML root are not generated, and the caller must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.native_bot_horizontal_media_right_loading, null, false));
    }
}
