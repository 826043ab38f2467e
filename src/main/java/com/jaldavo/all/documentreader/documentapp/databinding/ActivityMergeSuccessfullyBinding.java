/*
 * Inflates R.layout.activity_merge_successfully and binds its ConstraintLayout root to nine
 * children: two FrameLayouts, two ImageViews and five TextViews. The inflate overloads hand the
 * new view to bind, which resolves the nine ids one after another. It either returns a binding
 * whose fields are all non-null or throws a NullPointerException carrying the first id it could
 * not resolve. Nothing is cached between calls, so each bind searches the view tree again.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityMergeSuccessfullyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final FrameLayout adLayout;

  public final ImageView closeButton;

  public final TextView fileNameText;

  public final TextView filePathText;

  public final ImageView menuButton;

  public final TextView openButton;

  public final TextView shareButton;

  public final TextView titleText;

  /**
   * Takes the views in the order bind resolves them. Because the constructor is private, that
   * order only has to match the single call at the end of bind.
   */
  private ActivityMergeSuccessfullyBinding(ConstraintLayout rootView, FrameLayout adContainer, FrameLayout adLayout, ImageView closeButton, TextView fileNameText, TextView filePathText, ImageView menuButton, TextView openButton, TextView shareButton, TextView titleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.closeButton = closeButton;
    this.fileNameText = fileNameText;
    this.filePathText = filePathText;
    this.menuButton = menuButton;
    this.openButton = openButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMergeSuccessfullyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMergeSuccessfullyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // root is the layout's own top view even when a parent is supplied, because the inflater is
    // always asked not to attach. addView then runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merge_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMergeSuccessfullyBinding bind(View rootView) {
    int id;
    // Each of the nine lookups first stores its id, so the first one to return null decides the
    // reported id and the views after it are not checked.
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

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.filePathText;
      TextView filePathText = ViewBindings.findChildViewById(rootView, id);
      if (filePathText == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.openButton;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All nine references are known to be non-null here. The remaining precondition is the root
      // cast, which fails with ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityMergeSuccessfullyBinding((ConstraintLayout) rootView, adContainer, adLayout, closeButton, fileNameText, filePathText, menuButton, openButton, shareButton, titleText);
    }
    // Resolves the id against the root's resources to give a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
