/*
 * Binds activity_create_signature: ten views, from imgBack to viewBackground, looked up one by one
 * in field order. Among them are the app's SignatureView, a RangeSeekBar from its library and a
 * plain View. inflate builds the tree, and bind either fills every field or throws on the first
 * missing id.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.SignatureView;
import com.jaygoo.widget.RangeSeekBar;

public final class ActivityCreateSignatureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBack;

  public final ImageView imgClear;

  public final ImageView imgDone;

  /**
   * rbBlack, rbBlue, rbGreen and rbRed are four separate ImageViews, each looked up and checked on
   * its own.
   */
  public final ImageView rbBlack;

  public final ImageView rbBlue;

  public final ImageView rbGreen;

  public final ImageView rbRed;

  public final RangeSeekBar seekBar;

  /**
   * Created by layout inflation, so SignatureView must offer the constructor that inflation calls
   * with a context and attributes.
   */
  public final SignatureView signatureView;

  /**
   * Typed only as View, so any view carrying this id passes the lookup; only its absence fails.
   */
  public final View viewBackground;

  private ActivityCreateSignatureBinding(ConstraintLayout rootView, ImageView imgBack, ImageView imgClear, ImageView imgDone, ImageView rbBlack, ImageView rbBlue, ImageView rbGreen, ImageView rbRed, RangeSeekBar seekBar, SignatureView signatureView, View viewBackground) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.imgDone = imgDone;
    this.rbBlack = rbBlack;
    this.rbBlue = rbBlue;
    this.rbGreen = rbGreen;
    this.rbRed = rbRed;
    this.seekBar = seekBar;
    this.signatureView = signatureView;
    this.viewBackground = viewBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateSignatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreateSignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; adding to it happens just below when asked.
    View root = inflater.inflate(R.layout.activity_create_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCreateSignatureBinding bind(View rootView) {
    int id;
    // The label lets each failed check leave the block with a single break instead of returning
    // early.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.rbBlack;
      ImageView rbBlack = ViewBindings.findChildViewById(rootView, id);
      if (rbBlack == null) {
        break missingId;
      }

      id = R.id.rbBlue;
      ImageView rbBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbBlue == null) {
        break missingId;
      }

      id = R.id.rbGreen;
      ImageView rbGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbGreen == null) {
        break missingId;
      }

      id = R.id.rbRed;
      ImageView rbRed = ViewBindings.findChildViewById(rootView, id);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Fetched with the library's own RangeSeekBar type; another view type under this id throws
      // ClassCastException here.
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.signatureView;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new ActivityCreateSignatureBinding((ConstraintLayout) rootView, imgBack, imgClear, imgDone, rbBlack, rbBlue, rbGreen, rbRed, seekBar, signatureView, viewBackground);
    }
    // With ten lookups, only the first missing one is named; fixing it may reveal the next on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
