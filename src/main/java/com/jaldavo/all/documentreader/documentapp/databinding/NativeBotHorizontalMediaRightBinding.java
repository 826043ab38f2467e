/*
 * Binds the native_bot_horizontal_media_right layout: a NativeAdView root plus one required
 * RelativeLayout child, adUnitContent. inflate creates it unattached and attaches it by hand if
 * asked. bind looks the child up and fails with its resource name when it is absent.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaldavo.all.documentreader.documentapp.R;

public final class NativeBotHorizontalMediaRightBinding implements ViewBinding {
  private final NativeAdView rootView;

  public final RelativeLayout adUnitContent;

  private NativeBotHorizontalMediaRightBinding(NativeAdView rootView, RelativeLayout adUnitContent) {
    this.rootView = rootView;
    this.adUnitContent = adUnitContent;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static NativeBotHorizontalMediaRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeBotHorizontalMediaRightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.native_bot_horizontal_media_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeBotHorizontalMediaRightBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adUnitContent;
      // Looked up among the root's descendants, so the RelativeLayout may sit at any depth below
      // the NativeAdView.
      RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a NativeAdView.
      return new NativeBotHorizontalMediaRightBinding((NativeAdView) rootView, adUnitContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
