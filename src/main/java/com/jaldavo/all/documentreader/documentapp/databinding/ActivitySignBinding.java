/*
 * Binds the activity_sign layout: a ConstraintLayout root holding three TextViews (btnCreateSign,
 * btnListSign and btnSave), a ProgressBar and the RecyclerView rcvPdf. The inflate overloads
 * inflate that layout and delegate to bind. bind searches the root for the five IDs in declaration
 * order and builds the binding through the private constructor only when all are present. A
 * missing ID ends in a NullPointerException that names it.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivitySignBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnCreateSign;

  public final TextView btnListSign;

  public final TextView btnSave;

  public final ProgressBar progressBar;

  public final RecyclerView rcvPdf;

  private ActivitySignBinding(ConstraintLayout rootView, TextView btnCreateSign, TextView btnListSign, TextView btnSave, ProgressBar progressBar, RecyclerView rcvPdf) {
    this.rootView = rootView;
    this.btnCreateSign = btnCreateSign;
    this.btnListSign = btnListSign;
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.rcvPdf = rcvPdf;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding.getRoot's View return type to ConstraintLayout, the type the root was
    // cast to in bind.
    return rootView;
  }

  public static ActivitySignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySignBinding bind(View rootView) {
    int id;
    // If btnCreateSign is missing, the break leaves id at R.id.btnCreateSign and none of the later
    // four lookups runs.
    missingId: {
      id = R.id.btnCreateSign;
      TextView btnCreateSign = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSign == null) {
        break missingId;
      }

      id = R.id.btnListSign;
      TextView btnListSign = ViewBindings.findChildViewById(rootView, id);
      if (btnListSign == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvPdf;
      RecyclerView rcvPdf = ViewBindings.findChildViewById(rootView, id);
      if (rcvPdf == null) {
        break missingId;
      }

      // All five views were found; the root cast assumes the layout's top element is a
      // ConstraintLayout.
      return new ActivitySignBinding((ConstraintLayout) rootView, btnCreateSign, btnListSign, btnSave, progressBar, rcvPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
