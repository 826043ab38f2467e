/*
 * Binds a photo item: an AppCompatImageView and a FrameLayout named layoutSelected under a
 * ConstraintLayout root. Each inflate overload inflates item_photo unattached, adds it to the
 * parent when requested, and passes it to bind(). bind() requires both children and reports the
 * first missing one by resource name in a NullPointerException.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ItemPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView image;

  public final FrameLayout layoutSelected;

  private ItemPhotoBinding(ConstraintLayout rootView, AppCompatImageView image, FrameLayout layoutSelected) {
    this.rootView = rootView;
    this.image = image;
    this.layoutSelected = layoutSelected;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The returned binding always wraps the item, not the parent. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhotoBinding bind(View rootView) {
    // Set before each lookup so the thrown message can name the failing id.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutSelected;
      // Checked only once image is found, so at most one missing view is ever reported.
      FrameLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      // A root other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemPhotoBinding((ConstraintLayout) rootView, image, layoutSelected);
    }
    // Example: without layoutSelected in the layout, the message ends with the full resource name
    // of R.id.layoutSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
