/*
 * Holds direct references to the views of the item_file row layout so callers look them up once.
 * Both inflate overloads create the layout and pass its root to bind, which finds each of the six
 * named child views by id in a fixed order. The first view that is absent ends the search, and an
 * exception names its id. getRoot returns the ConstraintLayout at the top of the layout.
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

public final class ItemFileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView cbFileSelect;

  public final ImageView ivFileIcon;

  public final TextView tvFileDate;

  public final TextView tvFileName;

  public final TextView tvFilePath;

  public final TextView tvFileSize;

  private ItemFileBinding(ConstraintLayout rootView, ImageView cbFileSelect, ImageView ivFileIcon, TextView tvFileDate, TextView tvFileName, TextView tvFilePath, TextView tvFileSize) {
    this.rootView = rootView;
    this.cbFileSelect = cbFileSelect;
    this.ivFileIcon = ivFileIcon;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvFileSize = tvFileSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFileBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  public static ItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // separately, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFileBinding bind(View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cbFileSelect;
      ImageView cbFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbFileSelect == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemFileBinding((ConstraintLayout) rootView, cbFileSelect, ivFileIcon, tvFileDate, tvFileName, tvFilePath, tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
