package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297077, 1);
        sViewsWithIds.put(2131296865, 2);
        sViewsWithIds.put(2131297051, 3);
    }

    public FragmentRecyclerBindingImpl(Object bindingComponent, View root, SmartRefreshLayout refreshLayout) {
        // Views arrive already resolved, so no slot is read and no rebind is requested.
        super(bindingComponent, root, refreshLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // mDirtyFlags starts at 0 and nothing here raises it, so this returns false.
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
}
