/*
 * A row binding that writes nothing to its views. Its only state is dirtyFlags, which is guarded
 * by this object's lock. invalidateAll() sets the flag to 1 and requests a rebind, and
 * executeBindings() resets it to 0. hasPendingBindings() therefore reports whether a pass is still
 * owed between those two calls. setVariable() accepts every id without storing anything, and
 * onFieldChange() reports no change.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemFileListSignBindingImpl extends ItemFileListSignBinding {

    /**
     * Maps fourteen view ids to binding slots 3 through 16, filled once by the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemFileListSlot3, 3);
        sViewsWithIds.put(R.id.fileTypeIcon, 4);
        sViewsWithIds.put(R.id.itemFileListSlot5, 5);
        sViewsWithIds.put(R.id.itemFileListSlot6, 6);
        sViewsWithIds.put(R.id.itemFileListSlot7, 7);
        sViewsWithIds.put(R.id.itemFileListSlot8, 8);
        sViewsWithIds.put(R.id.itemFileListSlot9, 9);
        sViewsWithIds.put(R.id.itemFileListSlot10, 10);
        sViewsWithIds.put(R.id.itemFileListSlot11, 11);
        sViewsWithIds.put(R.id.itemFileListSlot12, 12);
        sViewsWithIds.put(R.id.itemFileListSlot13, 13);
        sViewsWithIds.put(R.id.itemFileListSlot14, 14);
        sViewsWithIds.put(R.id.itemFileListSlot15, 15);
        sViewsWithIds.put(R.id.itemFileListSlot16, 16);
    }
    public long dirtyFlags;

    /**
     * Hands the views to the base unchanged. It neither maps bindings nor calls invalidateAll(),
     * so dirtyFlags starts at 0 and hasPendingBindings() returns false until invalidateAll() is
     * called.
     */
    public ItemFileListSignBindingImpl(Object bindingComponent, View root, FrameLayout rootFrame, ConstraintLayout signLayout, View signOverlay, View selectionView) {
        super(bindingComponent, root, rootFrame, signLayout, signOverlay, selectionView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass, so the row keeps whatever its layout inflated.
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
            // Any nonzero value makes hasPendingBindings() true, and 1 is the only value this
            // class uses. requestRebind() then leads to executeBindings(), which clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
