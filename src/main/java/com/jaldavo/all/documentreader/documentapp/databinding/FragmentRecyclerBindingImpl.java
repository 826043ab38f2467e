/*
 * Binds the recycler fragment layout into a five-slot array and hands the refresh layout in slot 4
 * to the base class. The private constructor chains to the public three-argument constructor,
 * clears the root view's tag, sets the root tag, and then calls invalidateAll. invalidateAll marks
 * one dirty bit and requests a rebind, and executeBindings only clears that bit.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler, the empty layout and the progress bar get slots, but only slots 0 and 4
        // are cast in this class.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }


    public FragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (SmartRefreshLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * When called directly, this constructor leaves mDirtyFlags at its default of 0, so
     * hasPendingBindings stays false until invalidateAll runs.
     */
    public FragmentRecyclerBindingImpl(Object bindingComponent, View root, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, refreshLayout);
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
            // Bit 0 is the only flag this binding uses; overwriting the field rather than ORing it
            // loses nothing.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
