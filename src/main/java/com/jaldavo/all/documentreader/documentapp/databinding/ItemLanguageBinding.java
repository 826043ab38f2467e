/*
 * Gives typed access to the views of the item_language row. Its children are a Lottie animation, a
 * nested ConstraintLayout, two images, a RecyclerView, two text views and a ViewSubLanguage.
 * inflate builds the layout and passes it to bind, which checks all eight child ids in declaration
 * order and fails on the first one it cannot find. Nothing here sets content or listeners, so
 * callers fill the fields after binding.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.language.ViewSubLanguage;

public final class ItemLanguageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView animationTap;

  /**
   * A ConstraintLayout inside the row, separate from rootView; getRoot never returns it.
   */
  public final ConstraintLayout container;

  public final ImageView icArrow;

  public final ImageView imgFlag;

  public final RecyclerView rcvChild;

  public final TextView tvLanguage;

  public final TextView tvResult;

  public final ViewSubLanguage vSubLang;

  private ItemLanguageBinding(ConstraintLayout rootView, LottieAnimationView animationTap, ConstraintLayout container, ImageView icArrow, ImageView imgFlag, RecyclerView rcvChild, TextView tvLanguage, TextView tvResult, ViewSubLanguage vSubLang) {
    this.rootView = rootView;
    this.animationTap = animationTap;
    this.container = container;
    this.icArrow = icArrow;
    this.imgFlag = imgFlag;
    this.rcvChild = rcvChild;
    this.tvLanguage = tvLanguage;
    this.tvResult = tvResult;
    this.vSubLang = vSubLang;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLanguageBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so an id set on the root itself would not
      // be found here.
      id = R.id.animationTap;
      LottieAnimationView animationTap = ViewBindings.findChildViewById(rootView, id);
      if (animationTap == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.rcvChild;
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.vSubLang;
      // The layout must declare this exact custom view class, or the cast inferred for the generic
      // lookup fails.
      ViewSubLanguage vSubLang = ViewBindings.findChildViewById(rootView, id);
      if (vSubLang == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ItemLanguageBinding((ConstraintLayout) rootView, animationTap, container, icArrow, imgFlag, rcvChild, tvLanguage, tvResult, vSubLang);
    }
    // Resolving the name needs the root's Resources, so a missing id is reported by its readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
