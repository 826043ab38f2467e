/*
 * Binds the back, next and skip views of the onboarding layout to click callbacks that act on an
 * OnboardingPresenter, which is supplied through setPresenter or setVariable. mapBindings fills a
 * ten-slot array: slot 0 is the root, slots 1 to 3 are tagged views, and slots 4 to 9 are the ids
 * in sViewsWithIds. The superclass receives the typed views, and executeBindings attaches the
 * listeners. mDirtyFlags records pending work (2 for a full invalidation, 1 for a presenter
 * change) and is read and cleared under the object's lock.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnboardingPresenter;
import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnboardingView;
import com.jaldavo.all.documentreader.documentapp.generated.callback.OnClickListener;

/**
 * Back, next and skip forward to the presenter's view; back and next move presenter.position across
 * the four pages, and next on the last page leaves onboarding like skip.
 */
public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding implements OnClickListener.Listener {
   /**
    * Maps view ids to their slots in the bindings array. The numbers must match the indexes cast
    * in the private constructor.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
    * binding pass runs.
    */
   public long mDirtyFlags = -1L;
   public final OnClickListener mCallback1;
   public final OnClickListener mCallback2;
   public final OnClickListener mCallback3;

   static {
      // Slots 1 to 3 (back, next, skip) carry binding tags instead of ids.
      sViewsWithIds.put(R.id.imageView, 4);
      sViewsWithIds.put(R.id.imageView2, 5);
      sViewsWithIds.put(R.id.pageContainer, 6);
      sViewsWithIds.put(R.id.rlNative, 7);
      sViewsWithIds.put(R.id.vTrans, 8);
      sViewsWithIds.put(R.id.viewPager, 9);
   }

   public ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
   }

   private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
            (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (FrameLayout) bindings[6],
            (RelativeLayout) bindings[7], (AppCompatTextView) bindings[3], (View) bindings[8],
            (ViewPager2) bindings[9]);
      // Clears the tags that mapBindings used to find slots 0 to 3. setRootTag then associates
      // this binding with the root.
      this.backButton.setTag(null);
      this.nextButton.setTag(null);
      this.skipButton.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      // Each callback carries the source id that onItemClick switches on: 1 for back, 2 for next
      // and 3 for skip. They are created before invalidateAll, so they exist when the first pass
      // attaches them.
      this.mCallback1 = new OnClickListener(this, 1);
      this.mCallback2 = new OnClickListener(this, 2);
      this.mCallback3 = new OnClickListener(this, 3);
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int sourceId) {
      // mPresenter is read at click time, so clicks before setPresenter, or while isClickAllowed
      // is false, do nothing.
      OnboardingPresenter presenter = this.mPresenter;
      if (presenter == null || !presenter.isClickAllowed()) {
         return;
      }
      OnboardingView view = (OnboardingView) presenter.getView();
      ObservableInt position = presenter.position;
      switch (sourceId) {
         case 1:
            if (position.get() > 0) {
               // Example: at position 2, back sets 1 and asks the view to move the pager to match.
               // At 0, nothing happens.
               position.set(position.get() - 1);
               view.syncPagerPosition();
            }
            break;
         case 2:
            // Example: at 1, next sets 2 and syncs the pager. At 3, the test fails and the
            // position is left unchanged.
            if (position.get() < 3) {
               position.set(position.get() + 1);
               view.syncPagerPosition();
            } else {
               view.showInterThenGoNext();
            }
            break;
         case 3:
            view.showInterThenGoNext();
            break;
         default:
            break;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and zeroing the flags under the lock means a bit set during this pass survives
         // for the next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // The listeners read the presenter at click time, so they are attached once.
      if ((dirtyFlags & 2L) != 0L) {
         this.backButton.setOnClickListener(this.mCallback1);
         this.nextButton.setOnClickListener(this.mCallback2);
         this.skipButton.setOnClickListener(this.mCallback3);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Overwrites rather than ORs, so a pending bit 1 is dropped. executeBindings only tests
         // bit 2.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Variable id 3 is the presenter. Any other id is reported as unhandled by returning false.
      if (3 == variableId) {
         this.setPresenter((OnboardingPresenter) value);
         return true;
      }
      return false;
   }

   @Override
   public final void setPresenter(OnboardingPresenter presenter) {
      this.mPresenter = presenter;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(3);
      this.requestRebind();
   }
}
