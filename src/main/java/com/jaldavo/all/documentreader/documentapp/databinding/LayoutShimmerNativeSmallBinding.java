/*
 * Checks that a view tree rooted in a shimmer layout contains six required children, including a
 * Google Mobile Ads MediaView, and fails fast on the first one that is absent. The static bind
 * method looks up each ID with ViewBindings.findChildViewById in a fixed order and stops at the
 * first miss, so one call reports at most one missing ID. It returns nothing, and the class holds
 * no views.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaldavo.all.documentreader.documentapp.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class LayoutShimmerNativeSmallBinding implements ViewBinding {

  /**
   * Checks run in this order: ad_advertiser, ad_app_icon, ad_call_to_action, ad_headline,
   * ad_media, then adsContainer. Example: if ad_headline is absent, the first three checks pass
   * and the message is the prefix followed by the full resource name of ad_headline. Once all six
   * are found, rootView must be a ShimmerFrameLayout, or the cast throws ClassCastException.
   */
  public static void bind(final View rootView) {
        TextView adAdvertiser = ViewBindings.findChildViewById(rootView,R.id.ad_advertiser);
        if (adAdvertiser == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_advertiser)));
        }
        ImageView adAppIcon = ViewBindings.findChildViewById(rootView,R.id.ad_app_icon);
        if (adAppIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_app_icon)));
        }
        AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView,R.id.ad_call_to_action);
        if (adCallToAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_call_to_action)));
        }
        TextView adHeadline = ViewBindings.findChildViewById(rootView,R.id.ad_headline);
        if (adHeadline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_headline)));
        }
        MediaView mediaView_small = ViewBindings.findChildViewById(rootView,R.id.ad_media);
        if (mediaView_small == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_media)));
        }
        // Unlike the earlier checks, this one returns early on success, and the throw for a
        // missing adsContainer is the fall-through.
        RelativeLayout viewHeadlineSmall = ViewBindings.findChildViewById(rootView,R.id.adsContainer);
        if (viewHeadlineSmall != null) {
            ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.adsContainer)));
    }

  @Override
  public final View getRoot() {
    return null;
  }

}
