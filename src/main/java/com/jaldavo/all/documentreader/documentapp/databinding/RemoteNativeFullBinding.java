/*
 * Wraps the remote_native_full layout. bind rejects a null view and casts it to NativeAdView,
 * which then serves as both the root and the nativeAdView field.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaldavo.all.documentreader.documentapp.R;

public final class RemoteNativeFullBinding implements ViewBinding {
  private final NativeAdView rootView;

  /**
   * The same object as rootView, so changes made through either reference affect one view.
   */
  public final NativeAdView nativeAdView;

  private RemoteNativeFullBinding(NativeAdView rootView, NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static RemoteNativeFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RemoteNativeFullBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the NativeAdView root itself.
    View root = inflater.inflate(R.layout.remote_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemoteNativeFullBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the same root view, cast to NativeAdView.
    return new RemoteNativeFullBinding((NativeAdView) rootView, (NativeAdView) rootView);
  }
}
