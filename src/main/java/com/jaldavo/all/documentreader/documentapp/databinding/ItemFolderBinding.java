/*
 * Binds the item_folder layout. inflate builds it and passes the root to bind, which looks up the
 * three child views by id and keeps them with the ConstraintLayout root. A missing view stops the
 * lookups at that point and raises an exception naming its resource id.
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

public final class ItemFolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView countText;

  public final ImageView image;

  public final TextView nameText;

  private ItemFolderBinding(ConstraintLayout rootView, TextView countText, ImageView image, TextView nameText) {
    this.rootView = rootView;
    this.countText = countText;
    this.image = image;
    this.nameText = nameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the view is added exactly once by
    // the addView below.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFolderBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block reaches the error
    // path with the missing view's id in hand.
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemFolderBinding((ConstraintLayout) rootView, countText, image, nameText);
    }
    // getResourceName gives a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
