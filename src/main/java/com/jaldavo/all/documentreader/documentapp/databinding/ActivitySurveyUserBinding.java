/*
 * Binds the activity_survey_user layout. Under a ConstraintLayout root it holds two FrameLayouts,
 * the ImageView iconButton, four option rows as LinearLayouts, four check ImageViews and two
 * TextView buttons. inflate builds the layout and bind resolves all thirteen IDs in a fixed order,
 * returning a binding only when each is present. This class does not link any option row to any
 * check image, so pairing them is left to whoever uses the fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivitySurveyUserBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final FrameLayout nativeAdFrame;

  public final ImageView iconButton;

  public final LinearLayout firstOptionRow;

  public final LinearLayout secondOptionRow;

  public final LinearLayout thirdOptionRow;

  public final LinearLayout fourthOptionRow;

  /**
   * The check images are numbered 0 to 3, while the rows above are named first to fourth; an
   * index-based caller has to map index 0 to firstOptionRow and option0Check itself.
   */
  public final ImageView option0Check;

  public final ImageView option1Check;

  public final ImageView option2Check;

  public final ImageView option3Check;

  public final TextView firstTextButton;

  public final TextView secondTextButton;

  /**
   * Thirteen views plus the root. With this many parameters of the same type, such as four
   * LinearLayouts followed by four ImageViews, a reordering here or at the call in bind would
   * compile but bind the wrong views.
   */
  private ActivitySurveyUserBinding(ConstraintLayout rootView, FrameLayout adContainer, FrameLayout nativeAdFrame, ImageView iconButton, LinearLayout firstOptionRow, LinearLayout secondOptionRow, LinearLayout thirdOptionRow, LinearLayout fourthOptionRow, ImageView option0Check, ImageView option1Check, ImageView option2Check, ImageView option3Check, TextView firstTextButton, TextView secondTextButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.nativeAdFrame = nativeAdFrame;
    this.iconButton = iconButton;
    this.firstOptionRow = firstOptionRow;
    this.secondOptionRow = secondOptionRow;
    this.thirdOptionRow = thirdOptionRow;
    this.fourthOptionRow = fourthOptionRow;
    this.option0Check = option0Check;
    this.option1Check = option1Check;
    this.option2Check = option2Check;
    this.option3Check = option3Check;
    this.firstTextButton = firstTextButton;
    this.secondTextButton = secondTextButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySurveyUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySurveyUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout parameters but not attached by the inflater, so root is the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_survey_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySurveyUserBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before every one of the thirteen lookups, so the exception after the
      // block can always name the ID that failed.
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

      id = R.id.iconButton;
      ImageView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.firstOptionRow;
      LinearLayout firstOptionRow = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionRow == null) {
        break missingId;
      }

      id = R.id.secondOptionRow;
      LinearLayout secondOptionRow = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionRow == null) {
        break missingId;
      }

      id = R.id.thirdOptionRow;
      LinearLayout thirdOptionRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionRow == null) {
        break missingId;
      }

      id = R.id.fourthOptionRow;
      LinearLayout fourthOptionRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionRow == null) {
        break missingId;
      }

      // If, say, option0Check is missing, the seven views found before it are dropped and the
      // exception names option0Check.
      id = R.id.option0Check;
      ImageView option0Check = ViewBindings.findChildViewById(rootView, id);
      if (option0Check == null) {
        break missingId;
      }

      id = R.id.option1Check;
      ImageView option1Check = ViewBindings.findChildViewById(rootView, id);
      if (option1Check == null) {
        break missingId;
      }

      id = R.id.option2Check;
      ImageView option2Check = ViewBindings.findChildViewById(rootView, id);
      if (option2Check == null) {
        break missingId;
      }

      id = R.id.option3Check;
      ImageView option3Check = ViewBindings.findChildViewById(rootView, id);
      if (option3Check == null) {
        break missingId;
      }

      id = R.id.firstTextButton;
      TextView firstTextButton = ViewBindings.findChildViewById(rootView, id);
      if (firstTextButton == null) {
        break missingId;
      }

      id = R.id.secondTextButton;
      TextView secondTextButton = ViewBindings.findChildViewById(rootView, id);
      if (secondTextButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivitySurveyUserBinding((ConstraintLayout) rootView, adContainer, nativeAdFrame, iconButton, firstOptionRow, secondOptionRow, thirdOptionRow, fourthOptionRow, option0Check, option1Check, option2Check, option3Check, firstTextButton, secondTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view causes a NullPointerException; a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
