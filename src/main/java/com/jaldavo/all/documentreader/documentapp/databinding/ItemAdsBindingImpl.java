/*
 * Concrete ad item binding that takes its two views directly instead of mapping a layout. It
 * tracks one dirty bit, which executeBindings clears without touching any view.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ItemAdsBindingImpl extends ItemAdsBinding {

    public ItemAdsBindingImpl(Object bindingComponent, View root, FrameLayout adContainer, RelativeLayout adLayout) {
        super(bindingComponent, root, adContainer, adLayout);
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
            // mDirtyFlags starts at 0, so a new instance reports no pending bindings until this
            // runs. After it, hasPendingBindings is true until executeBindings clears the bit.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
