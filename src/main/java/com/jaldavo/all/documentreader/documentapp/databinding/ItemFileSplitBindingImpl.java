/*
 * A split-row binding that locates its views once and binds no data. The two-argument constructor
 * collects a six-slot array from the root. The private constructor casts four slots into the base
 * fields, clears the tag on slot 0, links the root to this binding and calls invalidateAll().
 * After that only dirtyFlags changes: invalidateAll() sets it to 1 and executeBindings() resets it
 * to 0, both under this object's lock.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFileSplitBindingImpl extends ItemFileSplitBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.previewView, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.itemTitleText, 5);
    }
    public long dirtyFlags;


    public ItemFileSplitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 plus the five id keys, 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemFileSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 4 and 5 fill clItem, iconView, titleText (from the subtitleText id) and
        // subtitleText (from the itemTitleText id). Slot 3, keyed by previewView, has no field in
        // this class. Slot 0 is cast to FrameLayout only so its tag can be cleared.
        this(bindingComponent, root, (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // New bindings start with dirtyFlags at 1 and a rebind already requested.
        this.invalidateAll();
    }

    public ItemFileSplitBindingImpl(Object bindingComponent, View root, ConstraintLayout clItem, ImageView iconView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, clItem, iconView, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        // The flags are reset under the lock that hasPendingBindings() also takes.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Reports no change for any field, since this binding observes none.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks one pending pass; these flags encode nothing else.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
