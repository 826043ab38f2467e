/*
 * Binds the activity_view_file_split layout: a ConstraintLayout root with an ImageView, a
 * ProgressBar, a RecyclerView and a TextView, each under an ID equal to its field name. inflate
 * creates the tree and bind looks up the four views, failing with a NullPointerException on the
 * first one that is missing.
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

public final class ActivityViewFileSplitBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView textView;

  private ActivityViewFileSplitBinding(ConstraintLayout rootView, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityViewFileSplitBinding inflate(LayoutInflater inflater) {
    // Without a parent, no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  public static ActivityViewFileSplitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's top view, not parent, because attaching by the inflater is
    // turned off.
    View root = inflater.inflate(R.layout.activity_view_file_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityViewFileSplitBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order is imageView, progressBar, recyclerView, textView; a failure at any step
      // leaves id pointing at that view.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot returns.
      return new ActivityViewFileSplitBinding((ConstraintLayout) rootView, imageView, progressBar, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
