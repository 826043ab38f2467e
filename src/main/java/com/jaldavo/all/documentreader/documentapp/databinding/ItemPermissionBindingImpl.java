/*
 * Fills a permission row from a PermissionModel through data binding. setVariable stores the
 * model, sets dirty bit 1 and requests a rebind. executeBindings then takes and clears the bits
 * under the object lock and, if bit 1 or 2 is set, rewrites the text and icon. invalidateAll sets
 * bit 2 to force the same refresh.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.permission.PermissionModel;
import com.jaldavo.all.documentreader.documentapp.base.BaseRecyclerview;

/**
 * One permission row: the model's name and a check that follows its status.
 */
public class ItemPermissionBindingImpl extends ItemPermissionBinding {
   /**
    * Starts with every bit set, so a new binding reports pending work before its first pass.
    */
   public long mDirtyFlags = -1L;
   public final TextView mboundView1;
   public final AppCompatImageView mboundView2;

   public ItemPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, (SparseIntArray) null));
   }

   private ItemPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (LinearLayoutCompat) bindings[0]);
      this.rootLayout.setTag(null);
      this.mboundView1 = (TextView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (AppCompatImageView) bindings[2];
      this.mboundView2.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         // Flags are copied and cleared in one locked step, so a setVariable during the view
         // update sets fresh bits and gets its own pass.
         this.mDirtyFlags = 0L;
      }
      PermissionModel model = this.model;
      // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll. For example, flags 1
      // gives 1 & 3 = 1, so the row is redrawn.
      if ((dirtyFlags & 3L) != 0L) {
         this.mboundView1.setText(model != null ? model.getNamePermission() : null);
         // A null model shows no name and the unchecked icon.
         boolean granted = model != null && model.getStatus();
         this.mboundView2.setImageResource(granted ? R.drawable.ic_check : R.drawable.ic_un_check);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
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
      // No observable fields are tracked, so a status change inside the model shows only after the
      // model is set again.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // 2 is the row's item, 4 its holder; position (1) and presenter (3) are not shown.
      if (2 == variableId) {
         this.model = (PermissionModel) value;
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(2);
         this.requestRebind();
      } else if (4 == variableId) {
         this.viewHolder = (BaseRecyclerview.BaseViewHolder) value;
      } else if (1 != variableId && 3 != variableId) {
         return false;
      }
      return true;
   }
}
