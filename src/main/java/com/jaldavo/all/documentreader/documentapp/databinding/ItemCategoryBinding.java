/*
 * Binds the item_category layout: a ConstraintLayout root with three ImageViews, a
 * LottieAnimationView and two TextViews for the category name and size. bind works on any root
 * containing the six IDs, whether it came from these inflate methods or from somewhere else. Every
 * lookup must succeed before the binding is created.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavo.all.documentreader.documentapp.R;

public final class ItemCategoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCategory;

  public final ImageView ivExpand;

  public final ImageView ivSelectAll;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the layout's view with ID
   * lottieLoading must be that class or a subclass.
   */
  public final LottieAnimationView lottieLoading;

  public final TextView tvCategoryName;

  public final TextView tvSize;

  private ItemCategoryBinding(ConstraintLayout rootView, ImageView ivCategory, ImageView ivExpand, ImageView ivSelectAll, LottieAnimationView lottieLoading, TextView tvCategoryName, TextView tvSize) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivExpand = ivExpand;
    this.ivSelectAll = ivSelectAll;
    this.lottieLoading = lottieLoading;
    this.tvCategoryName = tvCategoryName;
    this.tvSize = tvSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always returns the item's own root.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      // Six lookups run in field order; id always holds the one currently being tried.
      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // If lottieLoading is absent, binding fails even though the three ImageViews were found, and
      // the message names lottieLoading.
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemCategoryBinding((ConstraintLayout) rootView, ivCategory, ivExpand, ivSelectAll, lottieLoading, tvCategoryName, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
