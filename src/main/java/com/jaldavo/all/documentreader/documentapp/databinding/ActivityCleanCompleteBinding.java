/*
 * Binds the activity_clean_complete layout. The two inflate methods build the tree and pass it to
 * bind, which fetches four views by id in field order and wraps them together with the root. All
 * four, two FrameLayouts, an ImageView and a TextView, are required.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityCleanCompleteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frNativeAds;

  public final ImageView ivBack;

  public final FrameLayout layoutAds;

  public final TextView tvCleanedSize;

  private ActivityCleanCompleteBinding(ConstraintLayout rootView, FrameLayout frNativeAds, ImageView ivBack, FrameLayout layoutAds, TextView tvCleanedSize) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.ivBack = ivBack;
    this.layoutAds = layoutAds;
    this.tvCleanedSize = tvCleanedSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCleanCompleteBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityCleanCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clean_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanCompleteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frNativeAds;
      // findChildViewById searches below rootView rather than rootView itself, and returns null
      // instead of throwing when the id is absent.
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.tvCleanedSize;
      TextView tvCleanedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanedSize == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityCleanCompleteBinding((ConstraintLayout) rootView, frNativeAds, ivBack, layoutAds, tvCleanedSize);
    }
    // getResourceName gives the full package:type/name form of the id, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
