/*
 * Inflates the native ad layout and checks that its icon, body, call-to-action, headline, media
 * and mediaContainer children exist before it wraps the root. No child references are kept, so
 * only the NativeAdView root is exposed. A missing child stops inflation with a
 * NullPointerException that names that view's resource.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdsNativeBinding implements ViewBinding {
  public final NativeAdView rootView;

  public final NativeAdView nativeAdView;

  /**
   * Both fields end up referencing the same NativeAdView passed in.
   */
  public AdsNativeBinding(NativeAdView rootView) {
    this.rootView = rootView;
    this.nativeAdView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static AdsNativeBinding inflate(LayoutInflater inflater) {
    // With a null parent the view is left unattached, and LayoutInflater creates no layout params
    // for its root.
    View rootView = inflater.inflate(R.layout.ads_native, null, false);
    // Always holds the id being checked, so after a break it names the first missing child in
    // lookup order.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout mdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (mdCallToAction == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a NativeAdView.
      return new AdsNativeBinding((NativeAdView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
