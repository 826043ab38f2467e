/*
 * Concrete file list item binding that receives its four views through the constructor and tracks
 * one dirty bit. executeBindings clears that bit without updating any view, and setVariable stores
 * nothing.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemFileListBindingImpl extends ItemFileListBinding {

    /**
     * Maps fourteen layout ids to slots 3 to 16.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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

    /**
     * mDirtyFlags stays at 0 after construction, so hasPendingBindings is false until
     * invalidateAll sets bit 0.
     */
    public ItemFileListBindingImpl(Object bindingComponent, View root, FrameLayout adContainer,
            ConstraintLayout itemLayout, View divider, View separator) {
        super(bindingComponent, root, adContainer, itemLayout, divider, separator);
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
        // Returns true for any id and value, and stores nothing.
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
            // Sets bit 0 and asks for a rebind; the resulting executeBindings only clears the bit
            // again.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
