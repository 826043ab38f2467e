/*
 * Inflates R.layout.activity_merge_pdf and binds its ConstraintLayout root to two ImageViews, a
 * RecyclerView held as fileListView, and a TextView. All construction goes through bind, which
 * checks each child in turn. It produces either a fully populated binding or a
 * NullPointerException naming the absent view.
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

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityMergePdfBinding implements ViewBinding {
  /**
   * Backs getRoot. The four public view fields beside it are final and set once by the private
   * constructor.
   */
  private final ConstraintLayout rootView;

  public final ImageView addButton;

  public final ImageView backButton;

  public final RecyclerView fileListView;

  public final TextView mergeButton;

  private ActivityMergePdfBinding(ConstraintLayout rootView, ImageView addButton, ImageView backButton, RecyclerView fileListView, TextView mergeButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.fileListView = fileListView;
    this.mergeButton = mergeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMergePdfBinding inflate(LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination that needs no
    // parent at all.
    return inflate(inflater, null, false);
  }

  public static ActivityMergePdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merge_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMergePdfBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. On break, id holds the
    // resource id that was not found.
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fileListView;
      RecyclerView fileListView = ViewBindings.findChildViewById(rootView, id);
      if (fileListView == null) {
        break missingId;
      }

      id = R.id.mergeButton;
      TextView mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      return new ActivityMergePdfBinding((ConstraintLayout) rootView, addButton, backButton, fileListView, mergeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking mergeButton passes three lookups and breaks at the fourth, so the
    // message ends with the mergeButton resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
