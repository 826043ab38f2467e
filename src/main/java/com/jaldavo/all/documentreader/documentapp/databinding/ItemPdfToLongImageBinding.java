/*
 * Binds one ImageView inside a ConstraintLayout for a long-image row; rootView and rootLayout both
 * refer to the inflated root. Both inflate overloads end in bind(), which looks up only imageView
 * and throws a NullPointerException naming it when it is absent.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ItemPdfToLongImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind() passes the root for both.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  private ItemPdfToLongImageBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, ImageView imageView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPdfToLongImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPdfToLongImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added by hand, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pdf_to_long_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPdfToLongImageBinding bind(View rootView) {
    int id;
    missingId: {
      // imageView is the only child looked up, so it is the only id the error can name.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The single cast root fills both rootView and rootLayout; a non-ConstraintLayout root
      // throws ClassCastException.
      return new ItemPdfToLongImageBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
