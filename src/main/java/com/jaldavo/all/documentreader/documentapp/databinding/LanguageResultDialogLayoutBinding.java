/*
 * Wraps the language_result_dialog_layout view with its single required child, btnDone. inflate
 * creates the layout, and bind checks for that child before building the holder.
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

public final class LanguageResultDialogLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnDone;

  private LanguageResultDialogLayoutBinding(ConstraintLayout rootView, TextView btnDone) {
    this.rootView = rootView;
    this.btnDone = btnDone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageResultDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguageResultDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the returned root is always the layout's own
    // ConstraintLayout. addView attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.language_result_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageResultDialogLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      // Searches the root's descendants; a null result jumps past the return to the exception
      // below.
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LanguageResultDialogLayoutBinding((ConstraintLayout) rootView, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
