/*
 * Ties the activity_preview_before_create_pdf layout to typed fields: a ConstraintLayout root, the
 * ImageViews ivBack, ivPreview and previewImage, the RecyclerView rvPhotos and the TextView
 * tvCreatePdf. Both inflate methods build the view tree and pass its root to bind, which can also
 * take a root inflated elsewhere. bind looks up the five views in a fixed order and creates the
 * binding only when all of them exist, so every public field is non-null on a returned instance.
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

public final class ActivityPreviewBeforeCreatePdfBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivPreview;

  public final ImageView previewImage;

  public final RecyclerView rvPhotos;

  public final TextView tvCreatePdf;

  /**
   * Private, so instances come only from bind, after every view lookup has succeeded.
   */
  private ActivityPreviewBeforeCreatePdfBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivPreview, ImageView previewImage, RecyclerView rvPhotos, TextView tvCreatePdf) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.previewImage = previewImage;
    this.rvPhotos = rvPhotos;
    this.tvCreatePdf = tvCreatePdf;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPreviewBeforeCreatePdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewBeforeCreatePdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout parameters, but false keeps it from
    // attaching, so it returns the new root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_preview_before_create_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreviewBeforeCreatePdfBinding bind(View rootView) {
    int id;
    // This is a labelled block. Each lookup first stores its ID in id, and a failed lookup breaks
    // out so the code after the block can report that ID.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvCreatePdf;
      TextView tvCreatePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePdf == null) {
        break missingId;
      }

      return new ActivityPreviewBeforeCreatePdfBinding((ConstraintLayout) rootView, ivBack, ivPreview, previewImage, rvPhotos, tvCreatePdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
