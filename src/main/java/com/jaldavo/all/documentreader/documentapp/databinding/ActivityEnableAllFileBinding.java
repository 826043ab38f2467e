/*
 * View binding for the enable-all-file layout, holding its exit button, icon and label next to a
 * ConstraintLayout root. Both inflate overloads end in bind(), which looks up each required child
 * by id in a fixed order. bind() stops at the first one missing and throws with that id's resource
 * name. Only when all three views are found is the binding constructed.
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

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityEnableAllFileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnExit;

  public final ImageView icon;

  public final TextView label;

  private ActivityEnableAllFileBinding(ConstraintLayout rootView, ImageView btnExit, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEnableAllFileBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityEnableAllFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the view itself when asked. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_enable_all_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEnableAllFileBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves id
    // naming the first missing view, e.g. R.id.icon when btnExit is found but icon is not.
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEnableAllFileBinding((ConstraintLayout) rootView, btnExit, icon, label);
    }
    // Turns the last id tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
