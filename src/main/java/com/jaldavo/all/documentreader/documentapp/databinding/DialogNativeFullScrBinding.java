/*
 * Binds the dialog_native_full_scr layout: under a ConstraintLayout root it finds three
 * FrameLayouts, an ImageView and a TextView. bind looks them up by the IDs flNativeFull, imgClose,
 * closeButton, tvCountDown and loadingView and stores them in the fields b, c, d, e and f, in that
 * order. A missing ID aborts with a NullPointerException that names it.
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

public final class DialogNativeFullScrBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the FrameLayout bound from ID flNativeFull.
   */
  public final FrameLayout b;

  public final ImageView c;

  public final FrameLayout d;

  public final TextView e;

  public final FrameLayout f;

  private DialogNativeFullScrBinding(ConstraintLayout rootView, FrameLayout b, ImageView c, FrameLayout d, TextView e, FrameLayout f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogNativeFullScrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNativeFullScrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_native_full_scr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNativeFullScrBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flNativeFull;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The view under ID closeButton is bound as a FrameLayout here, so the layout must declare
      // it as a FrameLayout or a subclass.
      id = R.id.closeButton;
      FrameLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // Arguments follow the lookup order, so b through f map to the five IDs above in sequence.
      return new DialogNativeFullScrBinding((ConstraintLayout) rootView, b, c, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
