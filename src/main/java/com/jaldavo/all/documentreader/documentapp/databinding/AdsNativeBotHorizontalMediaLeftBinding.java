/*
 * Inflates the horizontal native ad layout, checks that nine named children exist, and wraps the
 * NativeAdView root together with its mediaContainer. Lookups run in a fixed order and stop at the
 * first absent child, which is reported by resource name in a NullPointerException. Apart from
 * mediaContainer, the checked children are not stored, so the binding exposes only the root, its
 * alias nativeAdView and that container.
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

public final class AdsNativeBotHorizontalMediaLeftBinding implements ViewBinding {
  public final NativeAdView rootView;

  public final NativeAdView nativeAdView;

  /**
   * The RelativeLayout with id mediaContainer, never null when the binding comes from inflate.
   */
  public final RelativeLayout mediaContainer;

  public AdsNativeBotHorizontalMediaLeftBinding(NativeAdView rootView,
      RelativeLayout mediaContainer) {
    // rootView and nativeAdView are set to the same object.
    this.rootView = rootView;
    this.nativeAdView = rootView;
    this.mediaContainer = mediaContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static AdsNativeBotHorizontalMediaLeftBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the root is unattached and gets no layout params from
    // LayoutInflater.
    View rootView = inflater.inflate(R.layout.ads_native_bot_horizontal_media_left, null, false);
    // Tracks the id under check, so the message after the labeled block names the first missing
    // view.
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
      RelativeLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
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

      // Reached only after all nine lookups return non-null; the cast fails with
      // ClassCastException if the layout root is another type.
      return new AdsNativeBotHorizontalMediaLeftBinding((NativeAdView) rootView,
          mediaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
