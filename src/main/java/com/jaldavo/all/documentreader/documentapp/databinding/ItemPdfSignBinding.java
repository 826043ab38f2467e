package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.custom_view.StickerPhotoView;

public final class ItemPdfSignBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imSign;

  public final StickerPhotoView stickerView;

  /**
   * stickerView comes before imSign here, which is the reverse of the field declarations. Callers
   * must follow the parameter order.
   */
  public ItemPdfSignBinding(ConstraintLayout rootView, StickerPhotoView stickerView,
      ImageView imSign) {
    this.rootView = rootView;
    this.imSign = imSign;
    this.stickerView = stickerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
