/*
 * Concrete binding for the PDF viewer layout: the constructor collects its views into a 22-slot
 * array and passes them to the parent constructor in field order. No variables or observed fields
 * exist, so a binding pass only clears mDirtyFlags. invalidateAll, executeBindings and
 * hasPendingBindings share that flag while synchronized on this.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.jaldavo.all.documentreader.documentapp.R;

public class ActivityPdfViewBindingImpl extends ActivityPdfViewBinding {
   /**
    * Id-to-slot map, filled once in the static block and shared by every instance.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Non-zero means a pass is pending. Every bit is set until the constructor narrows it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      // Each value is the slot the matching view takes in the bindings array. Slots here run from
      // 2 to 21.
      sViewsWithIds.put(R.id.bannerControl, 2);
      sViewsWithIds.put(R.id.contentLayout, 3);
      sViewsWithIds.put(R.id.backImage, 4);
      sViewsWithIds.put(R.id.titleText, 5);
      sViewsWithIds.put(R.id.ivBack, 6);
      sViewsWithIds.put(R.id.pdfView, 7);
      sViewsWithIds.put(R.id.pdfProgressBar, 8);
      sViewsWithIds.put(R.id.pageCount, 9);
      sViewsWithIds.put(R.id.optionsLayout, 10);
      sViewsWithIds.put(R.id.searchLayout, 11);
      sViewsWithIds.put(R.id.ivBookmark, 12);
      sViewsWithIds.put(R.id.txtFileName, 13);
      sViewsWithIds.put(R.id.pdfContentLayout, 14);
      sViewsWithIds.put(R.id.bannerLayout, 15);
      sViewsWithIds.put(R.id.controlLayout, 16);
      sViewsWithIds.put(R.id.mainLayout, 17);
      sViewsWithIds.put(R.id.infoIcon, 18);
      sViewsWithIds.put(R.id.printIcon, 19);
      sViewsWithIds.put(R.id.gotoPageIcon, 20);
      sViewsWithIds.put(R.id.thumbnailIcon, 21);
   }

   public ActivityPdfViewBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 22 is one more than the highest slot read below, 21.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
   }

   private ActivityPdfViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Field names do not all follow view ids: moreIcon gets backImage (slot 4), progressLayout
      // gets optionsLayout (slot 10) and pageCounter gets pageCount (slot 9). Slots 0 and 1 are
      // outside the id map and are found by tag. A null slot 2 leaves bannerControl null rather
      // than binding a missing view.
      super(bindingComponent, root, (FrameLayout) bindings[1], (LinearLayout) bindings[15], (LinearLayout) bindings[16],
            (LinearLayout) bindings[17], (LinearLayout) bindings[11], (LinearLayout) bindings[14], (ImageView) bindings[4],
            (ImageView) bindings[6], (AppCompatImageView) bindings[12], (LinearLayout) bindings[10], (PDFView) bindings[7],
            (ProgressBar) bindings[8],
            bindings[2] != null ? LayoutBannerControlBinding.bind((View) bindings[2]) : null,
            (TextView) bindings[9], (AppCompatTextView) bindings[13], (TextView) bindings[5],
            (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21]);
      // This view has an id but no field; only its type is checked.
      LinearLayout topBarLayout = (LinearLayout) bindings[3];
      this.adContainerTop.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      synchronized (this) {
         // Marks the binding dirty so the requestRebind below schedules a pass.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   /**
    * No view is written; the pass only marks the binding clean.
    */
   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * No local fields are observed, so no change is ever handled.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Stores nothing and returns true for any variable id.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }

   /**
    * Resets the flag to 1 and schedules a pass. hasPendingBindings reports true until that pass
    * runs.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
