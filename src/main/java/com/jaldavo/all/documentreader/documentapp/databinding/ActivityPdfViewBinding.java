/*
 * Declares the view handles for the PDF viewer layout and a factory that inflates that layout into
 * a concrete binding. inflate hands the layout id to the data binding library, which builds the
 * subclass. That subclass maps each view into the constructor, which only stores references. The
 * banner control is exposed as its own nested binding rather than as a raw view.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.jaldavo.all.documentreader.documentapp.R;

public abstract class ActivityPdfViewBinding extends ViewDataBinding {
   public static final int DEFAULT_MODE = 0;
   public final FrameLayout adContainerTop;
   public final LinearLayout bannerLayout;
   public final LinearLayout controlsLayout;
   public final LinearLayout mainLayout;
   public final LinearLayout searchLayout;
   public final LinearLayout contentLayout;
   public final ImageView moreIcon;
   public final ImageView ivBack;
   public final AppCompatImageView ivBookmark;
   public final LinearLayout progressLayout;
   public final PDFView pdfView;
   public final ProgressBar loadingBar;
   /**
    * Nested binding for the included banner control. The concrete subclass leaves it null when no
    * view fills its slot.
    */
   public final LayoutBannerControlBinding bannerControl;
   public final TextView pageCounter;
   public final AppCompatTextView txtFileName;
   public final TextView titleText;
   public final ImageView infoIcon;
   public final ImageView printIcon;
   public final ImageView gotoPageIcon;
   public final ImageView thumbnailIcon;

   /**
    * Each argument is stored as-is, with no null checks. Parameter order must match the subclass's
    * call: many LinearLayout and ImageView parameters share a type, so a swap would still compile
    * and bind the wrong view.
    */
   public ActivityPdfViewBinding(Object bindingComponent, View root, FrameLayout adContainerTop, LinearLayout bannerLayout, LinearLayout controlsLayout, LinearLayout mainLayout, LinearLayout searchLayout, LinearLayout contentLayout, ImageView moreIcon, ImageView ivBack, AppCompatImageView ivBookmark, LinearLayout progressLayout, PDFView pdfView, ProgressBar loadingBar, LayoutBannerControlBinding bannerControl, TextView pageCounter, AppCompatTextView txtFileName, TextView titleText, ImageView infoIcon, ImageView printIcon, ImageView gotoPageIcon, ImageView thumbnailIcon) {
      // 0 tells the base class there are no observed local fields to track.
      super(bindingComponent, root, 0);
      this.adContainerTop = adContainerTop;
      this.bannerLayout = bannerLayout;
      this.controlsLayout = controlsLayout;
      this.mainLayout = mainLayout;
      this.searchLayout = searchLayout;
      this.contentLayout = contentLayout;
      this.moreIcon = moreIcon;
      this.ivBack = ivBack;
      this.ivBookmark = ivBookmark;
      this.progressLayout = progressLayout;
      this.pdfView = pdfView;
      this.loadingBar = loadingBar;
      this.bannerControl = bannerControl;
      this.pageCounter = pageCounter;
      this.txtFileName = txtFileName;
      this.titleText = titleText;
      this.infoIcon = infoIcon;
      this.printIcon = printIcon;
      this.gotoPageIcon = gotoPageIcon;
      this.thumbnailIcon = thumbnailIcon;
   }

   /**
    * Inflates with no parent and attachToParent false, so the caller must add getRoot() to its own
    * hierarchy. The default binding component is used.
    */
   public static ActivityPdfViewBinding inflate(LayoutInflater inflater) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdf_view, null, false, DataBindingUtil.getDefaultComponent());
   }
}
