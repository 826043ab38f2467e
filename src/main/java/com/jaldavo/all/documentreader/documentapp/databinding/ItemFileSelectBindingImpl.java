/*
 * A select-row binding that looks up its views once and binds no data. The two-argument
 * constructor fills a five-slot array from the root by id. The private constructor casts the slots
 * into the base fields, clears the tag on slot 0, links the root to this binding and marks it
 * dirty. After that only dirtyFlags changes: invalidateAll() sets it to 1 and executeBindings()
 * clears it, both under this object's lock.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFileSelectBindingImpl extends ItemFileSelectBinding {
    /**
     * Key R.id.iconView maps to slot 1 here but to slot 2 in ItemFileMergeBindingImpl, so the two
     * tables cannot be swapped for each other.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.thumbnailView, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.itemTitleText, 4);
    }
    public long dirtyFlags;


    public ItemFileSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus slots 1 to 4 for the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemFileSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: slot 0 becomes rootLayout, slot 1 iconView, slot 2
        // (thumbnailView id) previewView, slot 3 (subtitleText id) titleText and slot 4
        // (itemTitleText id) subtitleText. Each cast throws ClassCastException if the layout holds
        // a different view type in that slot.
        this(bindingComponent, root, (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        // Leaves dirtyFlags at 1 after construction, so a first binding pass is always pending.
        this.invalidateAll();
    }

    public ItemFileSelectBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView iconView, ImageView thumbnailView, TextView titleText, TextView subtitleText) {
        // The thumbnailView argument ends up in the base's previewView field.
        super(bindingComponent, root, rootLayout, iconView, thumbnailView, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the entire pass; none of the views is changed.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
