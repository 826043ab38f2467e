/*
 * Connects the permission layout to a PermissionPresenter. The RecyclerView in slot 2 shows
 * whatever adapter the presenter's mAdapter field holds, and the text view in slot 1 takes the
 * click. setPresenter and changes to the observed field set bits in mDirtyFlags and request a
 * rebind. executeBindings reads and clears those bits under the lock and redoes only the work they
 * select.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.permission.PermissionPresenter;
import com.jaldavo.all.documentreader.documentapp.activities.permission.PermissionView;
import com.jaldavo.all.documentreader.documentapp.generated.callback.OnClickListener;

/**
 * Shows presenter.mAdapter in the permission list (local field 0 observes it) and sends the continue
 * click to the presenter's view.
 */
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding implements OnClickListener.Listener {
   /**
    * Maps ids to bindings array slots 3 to 5. Slots 1 and 2 are kept in mboundView1 and
    * mboundView2.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final AppCompatTextView mboundView1;
   public final RecyclerView mboundView2;
   public final OnClickListener mCallback1;

   static {
      sViewsWithIds.put(R.id.messageText, 3);
      sViewsWithIds.put(R.id.adContainer, 4);
      sViewsWithIds.put(R.id.descriptionText, 5);
   }

   public ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatTextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView1 = (AppCompatTextView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (RecyclerView) bindings[2];
      this.mboundView2.setTag(null);
      this.setRootTag(root);
      this.mCallback1 = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int sourceId) {
      PermissionPresenter presenter = this.mPresenter;
      // Clicks before a presenter is set, or while isClickAllowed returns false, are ignored.
      if (presenter != null && presenter.isClickAllowed()) {
         ((PermissionView) presenter.getView()).onPermissionsReset();
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      PermissionPresenter presenter = this.mPresenter;
      // Bit 1 is an adapter change, bit 2 a presenter change, bit 4 the first pass.
      if ((dirtyFlags & 7L) != 0L) {
         // A null presenter yields a null field and a null adapter, so the list loses its adapter
         // rather than keeping a stale one.
         ObservableField<?> adapterField = presenter != null ? presenter.mAdapter : null;
         // Registers the field as local field 0, so a later change to it calls onFieldChange(0,
         // ...) and leads back to this block.
         this.updateRegistration(0, adapterField);
         RecyclerView.Adapter<?> adapter = adapterField != null ? (RecyclerView.Adapter<?>) adapterField.get() : null;
         // Example: after a presenter change whose field still holds the same adapter, the list
         // keeps that adapter without a setAdapter call.
         if (this.mboundView2.getAdapter() != adapter) {
            this.mboundView2.setAdapter(adapter);
         }
      }
      // Bit 4 is set only by invalidateAll, so the listener is attached on the first pass and
      // again after any full invalidation.
      if ((dirtyFlags & 4L) != 0L) {
         this.mboundView1.setOnClickListener(this.mCallback1);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning 4 drops pending bits 1 and 2, but the 7 mask in executeBindings covers bit 4
         // as well.
         this.mDirtyFlags = 4L;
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
      if (localFieldId == 0) {
         synchronized (this) {
            // Returning true reports that the change needs a rebind, and the next pass re-reads
            // the adapter.
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // 3 is the presenter variable id, the same id that setPresenter passes to
      // notifyPropertyChanged.
      if (3 == variableId) {
         this.setPresenter((PermissionPresenter) value);
         return true;
      }
      return false;
   }

   @Override
   public final void setPresenter(PermissionPresenter presenter) {
      this.mPresenter = presenter;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(3);
      this.requestRebind();
   }
}
