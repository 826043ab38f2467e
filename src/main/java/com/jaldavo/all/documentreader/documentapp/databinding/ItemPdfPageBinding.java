/*
 * Binds the page image and page-number text of a PDF page row. Both inflate overloads inflate
 * item_pdf_page unattached, optionally add it to the parent, and pass it to bind(). bind() looks
 * up pageImage, then pageNumber, and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class ItemPdfPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView pageImage;

  public final TextView pageNumber;

  private ItemPdfPageBinding(ConstraintLayout rootView, ImageView pageImage, TextView pageNumber) {
    this.rootView = rootView;
    this.pageImage = pageImage;
    this.pageNumber = pageNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPdfPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPdfPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the returned root is the row itself.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPdfPageBinding bind(View rootView) {
    // Holds the id of the current lookup so the error can name it.
    int id;
    missingId: {
      id = R.id.pageImage;
      ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        // Reached only after pageImage was found, so a missing pageNumber is reported by its own
        // id.
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemPdfPageBinding((ConstraintLayout) rootView, pageImage, pageNumber);
    }
    // getResourceName gives the missing id in full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
