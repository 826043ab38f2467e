/*
 * Gives typed access to the activity_preview_capture layout: a ConstraintLayout root holding four
 * ImageViews, ivBack, ivCrop, ivDone and ivPreview. inflate creates the tree and hands its root to
 * bind. bind finds each view under that root and returns a binding only when none is missing;
 * otherwise it throws.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityPreviewCaptureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivCrop;

  public final ImageView ivDone;

  public final ImageView ivPreview;

  private ActivityPreviewCaptureBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivCrop, ImageView ivDone, ImageView ivPreview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCrop = ivCrop;
    this.ivDone = ivDone;
    this.ivPreview = ivPreview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPreviewCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_capture, parent, false);
    // If attachToParent is true, parent must not be null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreviewCaptureBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ivBack, ivCrop, ivDone, ivPreview and stop at the first miss. For
      // example, with ivCrop absent, ivDone and ivPreview are never searched and the error names
      // ivCrop.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCrop;
      ImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityPreviewCaptureBinding((ConstraintLayout) rootView, ivBack, ivCrop, ivDone, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
