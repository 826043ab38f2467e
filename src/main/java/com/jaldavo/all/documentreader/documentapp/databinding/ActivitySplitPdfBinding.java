/*
 * Exposes the views of the activity_split_pdf layout as fields under a ConstraintLayout root: an
 * action TextView, two FrameLayouts (adContainer and adLayout), the back ImageView, a
 * RecyclerView, the EditText searchInput, the LinearLayout layoutOptions and the hint TextView
 * tvHint. inflate produces the view tree and bind resolves the eight IDs one after another. The
 * binding is built only after every lookup returns a view, so callers can use any field without
 * null checks. A single missing ID aborts binding with a NullPointerException naming that
 * resource.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivitySplitPdfBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView actionButton;

  public final FrameLayout adContainer;

  public final FrameLayout adLayout;

  public final ImageView backButton;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  public final LinearLayout layoutOptions;

  public final TextView tvHint;

  /**
   * Receives the eight views in the order bind found them. Several share a type, so the parameter
   * order must match the call in bind; for example, the two FrameLayouts or the two TextViews
   * could be swapped without a compile error.
   */
  private ActivitySplitPdfBinding(ConstraintLayout rootView, TextView actionButton, FrameLayout adContainer, FrameLayout adLayout, ImageView backButton, RecyclerView recyclerView, EditText searchInput, LinearLayout layoutOptions, TextView tvHint) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.layoutOptions = layoutOptions;
    this.tvHint = tvHint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySplitPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplitPdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. With attachToParent true the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_split_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplitPdfBinding bind(View rootView) {
    int id;
    missingId: {
      // Search order follows field order; the first ID with no matching view is the one reported.
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivitySplitPdfBinding((ConstraintLayout) rootView, actionButton, adContainer, adLayout, backButton, recyclerView, searchInput, layoutOptions, tvHint);
    }
    // Builds the message from the resource name of the view that was not found, the value id held
    // at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
