/*
 * Binds a split-preview row: left and right ImageViews and a title TextView under a
 * ConstraintLayout root. Each inflate overload feeds the inflated view to bind(), which checks
 * leftImage, rightImage and titleText in that order. It throws a NullPointerException naming the
 * first id it cannot find and builds the binding only when all three exist.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ItemListPreviewSplitBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final TextView titleText;

  private ItemListPreviewSplitBinding(ConstraintLayout rootView, ImageView leftImage, ImageView rightImage, TextView titleText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemListPreviewSplitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemListPreviewSplitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned root is the row, not
    // the parent. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_list_preview_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListPreviewSplitBinding bind(View rootView) {
    // Updated before each lookup so the error message names the lookup that failed.
    int id;
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        // A missing rightImage skips the titleText lookup, so only the first gap is ever reported.
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemListPreviewSplitBinding((ConstraintLayout) rootView, leftImage, rightImage, titleText);
    }
    // Example: with no titleText in the layout, id is R.id.titleText and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
