/*
 * Concrete binding for the splash layout: the constructor maps its views into a 13-slot array,
 * passes those with fields to the parent in order and clears the tags of the root and
 * rootContainer. No variables or observed fields exist, so binding passes only reset mDirtyFlags,
 * which every method touches while synchronized on this.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.views.custom.SeekbarSplashView;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Slots 2 to 12 are found by id. Slot 0 (the root) and slot 1 (rootContainer) are found by
      // tag.
      sViewsWithIds.put(R.id.bannerControl, 2);
      sViewsWithIds.put(R.id.splashContentLayout, 3);
      sViewsWithIds.put(R.id.logoLayout, 4);
      sViewsWithIds.put(R.id.logoImage, 5);
      sViewsWithIds.put(R.id.splashTitleText, 6);
      sViewsWithIds.put(R.id.skipText, 7);
      sViewsWithIds.put(R.id.textView, 8);
      sViewsWithIds.put(R.id.seekBar, 9);
      sViewsWithIds.put(R.id.extraText, 10);
      sViewsWithIds.put(R.id.progressLayout, 11);
      sViewsWithIds.put(R.id.dividerView, 12);
   }

   public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 13 slots cover indexes 0 to 12; the highest, 12, is dividerView.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
   }

   private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // ctlSplash takes splashContentLayout (slot 3), and versionText takes the view with id
      // textView (slot 8). Arguments follow the parent's field order, not slot order.
      super(bindingComponent, root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[3],
            (RelativeLayout) bindings[4], (RelativeLayout) bindings[11], (SeekbarSplashView) bindings[9],
            (View) bindings[2], (AppCompatTextView) bindings[7], (TextView) bindings[8],
            (AppCompatTextView) bindings[6], (View) bindings[12]);
      // These views have ids but no fields; only their types are checked.
      AppCompatImageView logoImage = (AppCompatImageView) bindings[5];
      TextView extraText = (TextView) bindings[10];
      this.rootContainer.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      synchronized (this) {
         // Marks a pending pass, which the requestRebind below schedules.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   /**
    * Marks the binding clean without touching any view.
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

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Accepts any variable id and stores nothing.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }

   /**
    * Sets the flag to 1 and schedules a new pass. hasPendingBindings stays true until that pass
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
