package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * View references for the PDF viewer screen, all fixed at construction. Only bannerControl can be
 * null.
 */
public abstract class ActivityPdfViewBinding extends ViewDataBinding {
   public static final int DEFAULT_MODE = 0;
   public final FrameLayout adContainerTop;
   public final LinearLayout bannerLayout;
   public final LinearLayout controlLayout;
   public final LinearLayout mainLayout;
   public final LinearLayout searchLayout;
   public final LinearLayout contentLayout;
   public final ImageView btnNextMatch;
   public final ImageView ivBack;
   public final AppCompatImageView ivBookmark;
   public final LinearLayout optionsLayout;
   public final PDFView pdfView;
   public final ProgressBar progressBar;
   /**
    * Nested binding for the banner controls. It is null when the layout puts no view in its slot.
    */
   public final LayoutBannerControlBinding bannerControl;
   public final TextView pageCount;
   public final AppCompatTextView txtFileName;
   public final TextView txtMatchCount;

   /**
    * Arguments must arrive in field order. Many share a type, such as the six LinearLayouts, so a
    * swap still compiles but binds the wrong view.
    */
   public ActivityPdfViewBinding(Object bindingComponent, View root, FrameLayout adContainerTop, LinearLayout bannerLayout, LinearLayout controlLayout, LinearLayout mainLayout, LinearLayout searchLayout, LinearLayout contentLayout, ImageView btnNextMatch, ImageView ivBack, AppCompatImageView ivBookmark, LinearLayout optionsLayout, PDFView pdfView, ProgressBar progressBar, LayoutBannerControlBinding bannerControl, TextView pageCount, AppCompatTextView txtFileName, TextView txtMatchCount) {
      super(bindingComponent, root, 0);
      this.adContainerTop = adContainerTop;
      this.bannerLayout = bannerLayout;
      this.controlLayout = controlLayout;
      this.mainLayout = mainLayout;
      this.searchLayout = searchLayout;
      this.contentLayout = contentLayout;
      this.btnNextMatch = btnNextMatch;
      this.ivBack = ivBack;
      this.ivBookmark = ivBookmark;
      this.optionsLayout = optionsLayout;
      this.pdfView = pdfView;
      this.progressBar = progressBar;
      this.bannerControl = bannerControl;
      this.pageCount = pageCount;
      this.txtFileName = txtFileName;
      this.txtMatchCount = txtMatchCount;
   }
}
