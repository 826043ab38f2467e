/*
 * A merge-row binding that locates its views once and binds no data. The public two-argument
 * constructor gathers the views into a six-slot array. The private constructor casts the slots
 * into the base fields, clears the tag on slot 0, links the root to this binding and marks it
 * dirty. After that, dirtyFlags is the only mutable state: invalidateAll() sets it to 1,
 * executeBindings() resets it to 0 and hasPendingBindings() reads it, each under this object's
 * lock.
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

public class ItemFileMergeBindingImpl extends ItemFileMergeBinding {
    /**
     * Maps five view ids to slots 1 to 5. Slot 0 has no id key here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.previewView, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.itemTitleText, 5);
    }
    public long dirtyFlags;


    public ItemFileMergeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 sizes the array as slot 0 plus the five id-keyed slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemFileMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: slot 1 (rootLayout id) fills clItem, slot 2 fills
        // iconView, slot 3 (previewView id) fills imvRemove, slot 4 (subtitleText id) fills
        // titleText and slot 5 (itemTitleText id) fills subtitleText. A view of another type in
        // any slot throws ClassCastException here.
        this(bindingComponent, root, (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so the library can look the binding up from that
        // view.
        this.setRootTag(root);
        // Every new binding starts with dirtyFlags at 1 and a rebind requested, so
        // hasPendingBindings() is true until the first executeBindings().
        this.invalidateAll();
    }

    public ItemFileMergeBindingImpl(Object bindingComponent, View root, ConstraintLayout clItem, ImageView iconView, ImageView imvRemove, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, clItem, iconView, imvRemove, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass; no view property is written.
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
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, and onFieldChange() reports no change for any field.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only nonzero value this class sets. executeBindings() puts it back to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
