/*
 * Maps the activity_sign2 layout to fields: a ConstraintLayout root with the TextView
 * actionButton, the ImageView closeButton, the ViewPager2 pager and the ProgressBar progressBar.
 * Callers get an instance through inflate or bind. Both routes end in bind, which checks that each
 * of the four views exists under the root before building the object.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivitySign2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView actionButton;

  public final ImageView closeButton;

  public final ViewPager2 pager;

  public final ProgressBar progressBar;

  private ActivitySign2Binding(ConstraintLayout rootView, TextView actionButton, ImageView closeButton, ViewPager2 pager, ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.pager = pager;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySign2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySign2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the call returns the layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_sign2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySign2Binding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup is typed by the variable it is assigned to. The generic findChildViewById
      // result is cast there, so a view of another class under this ID fails with
      // ClassCastException.
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivitySign2Binding((ConstraintLayout) rootView, actionButton, closeButton, pager, progressBar);
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
