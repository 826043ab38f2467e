/*
 * Inflates the native ad layout that has no media view, requires eight named children to be
 * present, and wraps the NativeAdView root with its mediaContainer view. Checks stop at the first
 * missing child and throw a NullPointerException carrying its resource name; of the children, only
 * the container is kept.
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

import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdsNativeBotNoMediaBinding implements ViewBinding {
  public final NativeAdView rootView;

  public final NativeAdView nativeAdView;

  /**
   * Holds the RelativeLayout whose id is mediaContainer.
   */
  public final RelativeLayout container;

  /**
   * Stores the root twice, as rootView and nativeAdView, and stores the container as given.
   */
  public AdsNativeBotNoMediaBinding(NativeAdView rootView, RelativeLayout container) {
    this.rootView = rootView;
    this.nativeAdView = rootView;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static AdsNativeBotNoMediaBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the returned root has no parent.
    View rootView = inflater.inflate(R.layout.ads_native_bot_no_media, null, false);
    // Set before each lookup, so on failure it holds the id of the first missing child in this
    // order.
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

      id = R.id.mediaContainer;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // Reached only after all eight lookups succeed; a root that is not a NativeAdView makes this
      // cast throw ClassCastException.
      return new AdsNativeBotNoMediaBinding((NativeAdView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
