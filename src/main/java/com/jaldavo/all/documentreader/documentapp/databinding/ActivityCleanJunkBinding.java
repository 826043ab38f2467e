/*
 * Gives typed access to the five views of the activity_clean_junk layout. bind checks btnDelete,
 * ivBack, progressBar, rvJunkFiles and tvTotalSize in that order. The first one missing ends the
 * search and is reported in a NullPointerException, so a later missing view stays unreported until
 * the earlier ones exist.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityCleanJunkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the layout may use any TextView subclass, such as a Button, under
   * this id.
   */
  public final TextView btnDelete;

  public final ImageView ivBack;

  public final ProgressBar progressBar;

  public final RecyclerView rvJunkFiles;

  public final TextView tvTotalSize;

  private ActivityCleanJunkBinding(ConstraintLayout rootView, TextView btnDelete, ImageView ivBack, ProgressBar progressBar, RecyclerView rvJunkFiles, TextView tvTotalSize) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvJunkFiles = rvJunkFiles;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCleanJunkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanJunkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is handled here rather than by the inflater, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_clean_junk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanJunkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvJunkFiles;
      // Typed as RecyclerView; a view of another type under this id fails here with
      // ClassCastException rather than returning null.
      RecyclerView rvJunkFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvJunkFiles == null) {
        break missingId;
      }

      id = R.id.tvTotalSize;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      return new ActivityCleanJunkBinding((ConstraintLayout) rootView, btnDelete, ivBack, progressBar, rvJunkFiles, tvTotalSize);
    }
    // Only reached after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
