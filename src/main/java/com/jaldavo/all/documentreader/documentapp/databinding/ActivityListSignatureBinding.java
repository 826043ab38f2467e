/*
 * Inflates R.layout.activity_list_signature and binds its ConstraintLayout root to four children:
 * two ImageViews, a LinearLayout and a RecyclerView. The static bind method is the only way to
 * build an instance, and both inflate overloads end in it. It throws instead of returning a partly
 * filled binding.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityListSignatureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView addButton;

  public final ImageView closeButton;

  public final LinearLayout emptyView;

  public final RecyclerView recyclerView;

  private ActivityListSignatureBinding(ConstraintLayout rootView, ImageView addButton, ImageView closeButton, LinearLayout emptyView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * Satisfies ViewBinding by returning, on every call, the same root instance that was passed to
   * bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityListSignatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityListSignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation rather than by the inflater, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_list_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityListSignatureBinding bind(View rootView) {
    int id;
    // findChildViewById searches the views under rootView for each id. A null at any step breaks
    // out with id pointing at that view.
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, not with the missing-view exception.
      return new ActivityListSignatureBinding((ConstraintLayout) rootView, addButton, closeButton, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
