/*
 * Binds activity_clean_progress: an ImageView, a LottieAnimationView and a TextView, found by id
 * under the root. inflate delegates to bind, and bind returns a binding only when all three are
 * present; otherwise it throws with the missing id's resource name.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityCleanProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * All three fields are final and set once in the private constructor, so a binding always refers
   * to the views it was made with.
   */
  public final ImageView imgBack;

  public final LottieAnimationView lottieCleanProgress;

  public final TextView tvFileSizeText;

  private ActivityCleanProgressBinding(ConstraintLayout rootView, ImageView imgBack, LottieAnimationView lottieCleanProgress, TextView tvFileSizeText) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lottieCleanProgress = lottieCleanProgress;
    this.tvFileSizeText = tvFileSizeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCleanProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the layout's root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_clean_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanProgressBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run in field order; the first that returns null ends the block.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lottieCleanProgress;
      LottieAnimationView lottieCleanProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieCleanProgress == null) {
        break missingId;
      }

      id = R.id.tvFileSizeText;
      TextView tvFileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSizeText == null) {
        break missingId;
      }

      // Every lookup succeeded, so the root is cast and all three views are passed on in field
      // order.
      return new ActivityCleanProgressBinding((ConstraintLayout) rootView, imgBack, lottieCleanProgress, tvFileSizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
