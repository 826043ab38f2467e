/*
 * Binds a page ImageView and a StickerPhotoView held in one ConstraintLayout root. The inflate
 * overloads inflate item_pdf_sign, attach it to the parent only when asked, and hand it to bind().
 * bind() resolves img_PDF and then stickerView, throwing a NullPointerException that names the
 * first id it cannot find.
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
import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.custom_view.StickerPhotoView;

public final class ItemPdfSignBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgPDF;

  public final StickerPhotoView stickerView;

  private ItemPdfSignBinding(ConstraintLayout rootView, ImageView imgPDF, StickerPhotoView stickerView) {
    this.rootView = rootView;
    this.imgPDF = imgPDF;
    this.stickerView = stickerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPdfSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPdfSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so the binding's root is the item, not
    // the parent. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pdf_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPdfSignBinding bind(View rootView) {
    int id;
    missingId: {
      // Looks up R.id.img_PDF; the view found is stored as imgPDF.
      id = R.id.img_PDF;
      ImageView imgPDF = ViewBindings.findChildViewById(rootView, id);
      if (imgPDF == null) {
        break missingId;
      }

      id = R.id.stickerView;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this id throws ClassCastException at this assignment.
      StickerPhotoView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new ItemPdfSignBinding((ConstraintLayout) rootView, imgPDF, stickerView);
    }
    // id still holds the failed lookup, so the message names img_PDF or stickerView accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
