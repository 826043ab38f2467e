/*
 * Inflates R.layout.activity_import_pdf, or wraps a view tree that is already inflated, and
 * exposes its root ConstraintLayout and seven child views as final fields. Both inflate overloads
 * end in bind, which looks up each child by id. It either returns a complete binding or throws, so
 * a caller never gets an instance with a null view field. No other state is held, and separate
 * instances can be made from separate view trees.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityImportPdfBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final FrameLayout adLayout;

  public final ImageView backButton;

  public final ImageView closeButton;

  public final TextView confirmText;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private ActivityImportPdfBinding(ConstraintLayout rootView, FrameLayout adContainer, FrameLayout adLayout, ImageView backButton, ImageView closeButton, TextView confirmText, RecyclerView recyclerView, EditText searchInput) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.confirmText = confirmText;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImportPdfBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated view is not attached to anything and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  public static ActivityImportPdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view rather than
    // the parent. When attachToParent is true, root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_import_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImportPdfBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id set to
    // the first missing view, checked in field order. Example: if only confirmText were absent,
    // four lookups pass and the fifth breaks with id equal to R.id.confirmText.
    missingId: {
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

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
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

      return new ActivityImportPdfBinding((ConstraintLayout) rootView, adContainer, adLayout, backButton, closeButton, confirmText, recyclerView, searchInput);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
