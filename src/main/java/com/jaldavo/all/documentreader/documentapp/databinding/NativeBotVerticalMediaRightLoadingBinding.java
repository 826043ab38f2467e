/*
 * Wraps the native_bot_vertical_media_right_loading layout, whose root is a ShimmerFrameLayout and
 * which has no child views bound by id. bind only rejects a null view and casts it.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaldavo.all.documentreader.documentapp.R;

public final class NativeBotVerticalMediaRightLoadingBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  private NativeBotVerticalMediaRightLoadingBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static NativeBotVerticalMediaRightLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NativeBotVerticalMediaRightLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the shimmer root rather than the parent.
    View root = inflater.inflate(R.layout.native_bot_vertical_media_right_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeBotVerticalMediaRightLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view passed in is not a ShimmerFrameLayout; bind can also
    // be used on a view inflated elsewhere.
    return new NativeBotVerticalMediaRightLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
