/*
 * Holds typed references to the views of the activity_clean_center layout. inflate builds the view
 * tree and passes its root to bind, which looks up each view by id and hands them all to the
 * private constructor. bind stops at the first id it cannot find and throws, naming that id, so a
 * binding is either complete or not made at all.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.custom_view.QuickCleanView;

public final class ActivityCleanCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout nativeAdLayout;

  public final FrameLayout nativeAdContainer;

  public final TextView percentText;

  /**
   * This view is inflated through QuickCleanView's two-argument constructor, so it gets the 12dp
   * stroke and its own 200dp default size.
   */
  public final QuickCleanView quickCleanView;

  public final TextView totalStorageText;

  private ActivityCleanCenterBinding(ConstraintLayout rootView, FrameLayout nativeAdLayout, FrameLayout nativeAdContainer, TextView percentText, QuickCleanView quickCleanView, TextView totalStorageText) {
    this.rootView = rootView;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.percentText = percentText;
    this.quickCleanView = quickCleanView;
    this.totalStorageText = totalStorageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCleanCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; the parent, when given, only supplies layout parameters,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_clean_center, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanCenterBinding bind(View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view.
    missingId: {
      id = R.id.nativeAdLayout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.quickCleanView;
      QuickCleanView quickCleanView = ViewBindings.findChildViewById(rootView, id);
      if (quickCleanView == null) {
        break missingId;
      }

      id = R.id.totalStorageText;
      TextView totalStorageText = ViewBindings.findChildViewById(rootView, id);
      if (totalStorageText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCleanCenterBinding((ConstraintLayout) rootView, nativeAdLayout, nativeAdContainer, percentText, quickCleanView, totalStorageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
