/*
 * Binds the dialog_set_default layout: a ConstraintLayout root with two TextViews, btnNotNow and
 * btnSetDefault. inflate builds the layout and bind finds both views, building the binding only if
 * neither is missing.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class DialogSetDefaultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnNotNow;

  public final TextView btnSetDefault;

  private DialogSetDefaultBinding(ConstraintLayout rootView, TextView btnNotNow, TextView btnSetDefault) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSetDefault = btnSetDefault;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSetDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSetDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout parameters; the root is attached afterwards if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSetDefaultBinding bind(View rootView) {
    int id;
    missingId: {
      // btnNotNow is searched first, so if both views are absent the exception names btnNotNow.
      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnSetDefault;
      TextView btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      // Both TextViews were found; the root must be a ConstraintLayout for this cast.
      return new DialogSetDefaultBinding((ConstraintLayout) rootView, btnNotNow, btnSetDefault);
    }
    // Converts id, still holding the ID that was not found, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
