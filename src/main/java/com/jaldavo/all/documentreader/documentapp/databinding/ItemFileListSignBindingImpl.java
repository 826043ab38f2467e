package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemFileListSignBindingImpl extends ItemFileListSignBinding {

    /**
     * Filled once in the static block. The keys map to slots 3 through 16, and slots 0 to 2 have
     * no entry. SparseIntArray keeps one value per key, so a repeated key would replace the
     * earlier slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297399, 3);
        sViewsWithIds.put(2131296772, 4);
        sViewsWithIds.put(2131297097, 5);
        sViewsWithIds.put(2131296733, 6);
        sViewsWithIds.put(2131297299, 7);
        sViewsWithIds.put(2131296721, 8);
        sViewsWithIds.put(2131297135, 9);
        sViewsWithIds.put(2131296771, 10);
        sViewsWithIds.put(2131297015, 11);
        sViewsWithIds.put(2131296643, 12);
        sViewsWithIds.put(2131297297, 13);
        sViewsWithIds.put(2131296644, 14);
        sViewsWithIds.put(2131297403, 15);
        sViewsWithIds.put(2131297099, 16);
    }
    public long dirtyFlags;

    public ItemFileListSignBindingImpl(Object bindingComponent, View root, FrameLayout rootFrame, ConstraintLayout signLayout, View signOverlay, View selectionView) {
        super(bindingComponent, root, rootFrame, signLayout, signOverlay, selectionView);
    }

    @Override
    public final void executeBindings() {
        // dirtyFlags is a long, so it is read and written only while holding the lock on this.
        // That keeps the value whole across threads.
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
        return false;
    }

    /**
     * Reports every variable id as set but stores nothing.
     */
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
