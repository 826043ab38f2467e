/*
 * Wraps the layout_native_full layout, whose root is a NativeAdView with no child views referenced
 * here, so bind only checks for null and casts.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaldavo.all.documentreader.documentapp.R;

public final class LayoutNativeFullBinding implements ViewBinding {
  private final NativeAdView rootView;

  private LayoutNativeFullBinding(NativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static LayoutNativeFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNativeFullBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the NativeAdView, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.layout_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNativeFullBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails if the layout's root is anything but a NativeAdView.
    return new LayoutNativeFullBinding((NativeAdView) rootView);
  }
}
