/*
 * Concrete binding for the file-selection layout: the constructor maps the layout's views into a
 * 20-slot array, passes the ones with fields to the parent constructor and clears the root's tag.
 * No variables or observed fields exist, so the binding pass only resets mDirtyFlags. Every method
 * reads or writes that flag while synchronized on this.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

public class ActivitySelectBindingImpl extends ActivitySelectBinding {
   /**
    * Id-to-slot map for slots 1 to 19, filled once in the static block. Slot 0, the root, is found
    * by its tag instead.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Every bit is set before construction. The constructor sets it to 1, and executeBindings
    * clears it to 0.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.contentLayout, 1);
      sViewsWithIds.put(R.id.backImage, 2);
      sViewsWithIds.put(R.id.titleText, 3);
      sViewsWithIds.put(R.id.thumbnailView, 4);
      sViewsWithIds.put(R.id.fileList, 5);
      sViewsWithIds.put(R.id.emptyView, 6);
      sViewsWithIds.put(R.id.animationView, 7);
      sViewsWithIds.put(R.id.emptyLabel, 8);
      sViewsWithIds.put(R.id.emptyGroup, 9);
      sViewsWithIds.put(R.id.loadingBar, 10);
      sViewsWithIds.put(R.id.headerLayout, 11);
      sViewsWithIds.put(R.id.optionIcon, 12);
      sViewsWithIds.put(R.id.recentTitle, 13);
      sViewsWithIds.put(R.id.footerLayout, 14);
      sViewsWithIds.put(R.id.menuIcon, 15);
      sViewsWithIds.put(R.id.recentCount, 16);
      sViewsWithIds.put(R.id.topLayout, 17);
      sViewsWithIds.put(R.id.searchIcon, 18);
      sViewsWithIds.put(R.id.actionText, 19);
   }

   public ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 20 gives slots 0 to 19; the highest, 19, belongs to actionText.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
   }

   private ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Field names do not all follow view ids: filterIcon receives thumbnailView (slot 4), and
      // countText receives recentCount (slot 16).
      super(bindingComponent, root, (View) bindings[6], (ImageView) bindings[2], (ImageView) bindings[4],
            (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[12],
            (LinearLayout) bindings[17], (LinearLayout) bindings[14], (LinearLayout) bindings[11],
            (ProgressBar) bindings[10], (EmptyRecyclerView) bindings[5], (AppCompatTextView) bindings[19],
            (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13], (TextView) bindings[3]);
      // These views have ids but no fields; only their types are checked.
      Group group = (Group) bindings[9];
      LottieAnimationView animationView = (LottieAnimationView) bindings[7];
      LinearLayout topBarLayout = (LinearLayout) bindings[1];
      TextView labelText = (TextView) bindings[8];
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Records this binding on the root view so the library can find it from that view later.
      this.setRootTag(root);
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   /**
    * Only clears the flag; nothing is written to the views.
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
    * Ignores the value and reports true for every variable id.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }

   /**
    * Sets the flag to 1 and schedules a pass. hasPendingBindings then reports true until that pass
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
