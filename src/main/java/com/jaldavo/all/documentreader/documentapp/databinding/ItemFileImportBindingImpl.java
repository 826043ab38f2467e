/*
 * Binds the file import item layout into a five-slot array and passes all five slots, the root
 * included, to the base class as clItem, iconView, thumbView, nameText and sizeText. The private
 * constructor chains to the public view-taking constructor, then sets the root tag and calls
 * invalidateAll. invalidateAll marks one dirty bit and requests a rebind, and that rebind only
 * clears the bit.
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

public class ItemFileImportBindingImpl extends ItemFileImportBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot order decides which field each view lands in: slot 1 goes to iconView, slot 2 to
        // thumbView, slot 3 (subtitleText) to nameText, and slot 4 (itemTitleText) to sizeText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.thumbnailView, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.itemTitleText, 4);
    }


    public ItemFileImportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemFileImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, serves both as clItem and as the view whose tag is cleared next.
        this(bindingComponent, root, (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * When called directly, this leaves mDirtyFlags at 0, so the binding reports no pending work
     * until invalidateAll runs.
     */
    public ItemFileImportBindingImpl(Object bindingComponent, View root, ConstraintLayout clItem,
            ImageView iconView, ImageView thumbView, TextView nameText, TextView sizeText) {
        // Passes the views through in the base constructor's order, with clItem first.
        super(bindingComponent, root, clItem, iconView, thumbView, nameText, sizeText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
