/*
 * Inflates R.layout.activity_keep_user and binds its ConstraintLayout root to four children, two
 * FrameLayouts and two TextViews. Instances are built only through bind. It returns a binding when
 * all four are found under the root and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityKeepUserBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final FrameLayout nativeAdFrame;

  public final TextView firstButton;

  public final TextView secondButton;

  private ActivityKeepUserBinding(ConstraintLayout rootView, FrameLayout adContainer, FrameLayout nativeAdFrame, TextView firstButton, TextView secondButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.nativeAdFrame = nativeAdFrame;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityKeepUserBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityKeepUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the view is added by
    // hand, which still requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_keep_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityKeepUserBinding bind(View rootView) {
    int id;
    // Lookups run in field order, starting with adContainer. The first null result jumps past the
    // return with id still holding that view's id.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.firstButton;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new ActivityKeepUserBinding((ConstraintLayout) rootView, adContainer, nativeAdFrame, firstButton, secondButton);
    }
    // Example: if only secondButton were missing, the first three lookups pass and the message
    // carries the secondButton resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
