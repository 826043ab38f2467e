/*
 * Inflates the full top native ad layout and confirms that nine named children, including the
 * media view and mediaContainer, are present before it wraps the root. No children are kept: the
 * binding exposes only the NativeAdView root, twice, as rootView and nativeAdView. The first child
 * missing in lookup order aborts inflation with a NullPointerException naming its resource.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdsNativeTopFullBinding implements ViewBinding {
  public final NativeAdView rootView;

  public final NativeAdView nativeAdView;

  /**
   * Aliases one NativeAdView under both field names; there is no separate child field.
   */
  public AdsNativeTopFullBinding(NativeAdView rootView) {
    this.rootView = rootView;
    this.nativeAdView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static AdsNativeTopFullBinding inflate(LayoutInflater inflater) {
    // The null parent leaves the root detached, with no layout params generated by LayoutInflater.
    View rootView = inflater.inflate(R.layout.ads_native_top_full, null, false);
    // Updated before every lookup, so after a break out of the labeled block it still names the
    // child that failed.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      RelativeLayout mediaCon = ViewBindings.findChildViewById(rootView, id);
      if (mediaCon == null) {
        break missingId;
      }

      id = R.id.adRowLayout;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.txtAd;
      TextView txtAd = ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      // Only reached when all nine checks pass; the cast throws ClassCastException if the inflated
      // root is not a NativeAdView.
      return new AdsNativeTopFullBinding((NativeAdView) rootView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
