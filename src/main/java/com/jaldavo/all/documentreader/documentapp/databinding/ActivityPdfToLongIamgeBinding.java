/*
 * View binding for the activity_pdf_to_long_iamge layout, holding its back button, save text,
 * progress bar and list. Both inflate overloads inflate without attaching, add the root to the
 * parent only on request, and then go through bind. bind looks up each required child by id and
 * returns a binding only when all four are found. Otherwise it throws a NullPointerException
 * naming the first id that is missing.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityPdfToLongIamgeBinding implements ViewBinding {
  /**
   * The layout root, cast in bind. A root of any other class makes that cast fail.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnBack;

  public final TextView btnSave;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  private ActivityPdfToLongIamgeBinding(ConstraintLayout rootView, ImageView btnBack, TextView btnSave, ProgressBar progressBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPdfToLongIamgeBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivityPdfToLongIamgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_pdf_to_long_iamge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPdfToLongIamgeBinding bind(View rootView) {
    // Holds the id last looked up, so the code after the labelled block can name the child that
    // was missing.
    int id;
    missingId: {
      // Lookups run in this order. If btnSave and progressBar are both missing, only btnSave is
      // reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ActivityPdfToLongIamgeBinding((ConstraintLayout) rootView, btnBack, btnSave, progressBar, recyclerView);
    }
    // getResourceName gives the full "package:id/name" form, for example "…:id/btnSave" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
