/*
 * Binds the exit dialog layout: inflate turns the layout into a view, and bind then finds five
 * required children under its ConstraintLayout root and stores them in public final fields.
 * inflate either leaves the view detached or adds it to a given parent, and bind can also be
 * called directly on a view inflated elsewhere. Any absent child aborts binding with a
 * NullPointerException naming its resource.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class DialogExitAppBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout layoutNative;

  public final FrameLayout firstFrame;

  public final FrameLayout bnNative;

  public final TextView btnExitNo;

  public final TextView btnExitYes;

  /**
   * Private, so instances come only from bind, whose checks make every child argument non-null.
   */
  private DialogExitAppBinding(ConstraintLayout rootView, LinearLayout layoutNative, FrameLayout firstFrame, FrameLayout bnNative, TextView btnExitNo, TextView btnExitYes) {
    this.rootView = rootView;
    this.layoutNative = layoutNative;
    this.firstFrame = firstFrame;
    this.bnNative = bnNative;
    this.btnExitNo = btnExitNo;
    this.btnExitYes = btnExitYes;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogExitAppBinding inflate(LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static DialogExitAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build matching layout params, while false keeps the
    // returned view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; with attachToParent true, a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExitAppBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNative;
      LinearLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.bnNative;
      FrameLayout bnNative = ViewBindings.findChildViewById(rootView, id);
      if (bnNative == null) {
        break missingId;
      }

      id = R.id.btnExitNo;
      TextView btnExitNo = ViewBindings.findChildViewById(rootView, id);
      if (btnExitNo == null) {
        break missingId;
      }

      id = R.id.btnExitYes;
      TextView btnExitYes = ViewBindings.findChildViewById(rootView, id);
      if (btnExitYes == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new DialogExitAppBinding((ConstraintLayout) rootView, layoutNative, firstFrame, bnNative, btnExitNo, btnExitYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
