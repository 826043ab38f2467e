package com.jaldavo.all.documentreader.documentapp.databinding;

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

/**
 * Casts each slot to its field type and schedules one rebind. There are no variables or listeners
 * to bind.
 */
public class ActivitySelectBindingImpl extends ActivitySelectBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Values are slots 1 to 19 in the bindings array. Slot 0 is the ConstraintLayout root.
      sViewsWithIds.put(2131296883, 1);
      sViewsWithIds.put(2131296773, 2);
      sViewsWithIds.put(2131297377, 3);
      sViewsWithIds.put(2131296779, 4);
      sViewsWithIds.put(2131297074, 5);
      sViewsWithIds.put(2131296627, 6);
      sViewsWithIds.put(2131296827, 7);
      sViewsWithIds.put(2131297361, 8);
      sViewsWithIds.put(2131296628, 9);
      sViewsWithIds.put(2131296888, 10);
      sViewsWithIds.put(2131296887, 11);
      sViewsWithIds.put(2131296832, 12);
      sViewsWithIds.put(2131297374, 13);
      sViewsWithIds.put(2131296885, 14);
      sViewsWithIds.put(2131296830, 15);
      sViewsWithIds.put(2131297373, 16);
      sViewsWithIds.put(2131296882, 17);
      sViewsWithIds.put(2131296826, 18);
      sViewsWithIds.put(2131297359, 19);
   }

   public ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 20 is one more than the highest slot used, 19.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
   }

   private ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from argument order. For example, emptyView comes from slot 6 and
      // titleText from slot 3.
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
      this.setRootTag(root);
      synchronized (this) {
         // Nonzero until executeBindings clears it, so hasPendingBindings is true right after
         // construction.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      // Only clears the flag. No view is touched.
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

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Every variable id is reported as handled, and nothing is stored.
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
