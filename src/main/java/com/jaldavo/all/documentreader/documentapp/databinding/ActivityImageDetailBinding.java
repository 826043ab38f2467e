/*
 * Binds activity_image_detail: seven views under a ConstraintLayout root, five ImageViews and two
 * TextViews. inflate turns the layout into views and calls bind, which looks each id up in field
 * order and builds the binding only when none is missing. getRoot returns that root.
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

public final class ActivityImageDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnBack;

  /**
   * btnConvert is a TextView while the other btn fields are ImageViews, so each must match its own
   * type in the layout.
   */
  public final TextView btnConvert;

  public final ImageView btnEdit;

  public final ImageView btnMore;

  public final ImageView btnShare;

  public final ImageView ivImage;

  public final TextView tvFileName;

  private ActivityImageDetailBinding(ConstraintLayout rootView, ImageView btnBack, TextView btnConvert, ImageView btnEdit, ImageView btnMore, ImageView btnShare, ImageView ivImage, TextView tvFileName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConvert = btnConvert;
    this.btnEdit = btnEdit;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.ivImage = ivImage;
    this.tvFileName = tvFileName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImageDetailBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the result is never attached.
    return inflate(inflater, null, false);
  }

  public static ActivityImageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; attachToParent is applied afterwards by addView.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageDetailBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that, if the block is left early, it still holds the failing
    // id.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityImageDetailBinding((ConstraintLayout) rootView, btnBack, btnConvert, btnEdit, btnMore, btnShare, ivImage, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, of the form package:id/tvFileName when that view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
