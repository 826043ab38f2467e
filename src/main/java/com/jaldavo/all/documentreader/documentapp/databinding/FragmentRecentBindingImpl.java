/*
 * Binds the recent-files layout, mapping the list, the empty layout and the add button into a
 * four-slot array whose slot 0 is the root LinearLayout. None of these views are stored; their
 * casts only check types during construction. The constructor sets one dirty bit, and
 * executeBindings clears it because there are no expressions to apply.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentRecentBindingImpl extends FragmentRecentBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indexes 1 to 3 must stay below the count of 4 given to mapBindings and must match
        // the casts in the private constructor.
        sViewsWithIds.put(R.id.recentFileList, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.addButton, 3);
    }

    public FragmentRecentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentRecentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable objects are tracked and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // views this binding does not keep, cast to check their types
        FloatingActionButton addButton = (FloatingActionButton) bindings[3];
        LinearLayout emptyLayout = (LinearLayout) bindings[2];
        // The list slot must hold an EmptyRecyclerView; any other view type makes this cast throw
        // ClassCastException.
        EmptyRecyclerView recyclerView = (EmptyRecyclerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The all-ones field initializer ran as soon as super() returned; this overwrites
                // it, so a new instance starts with only bit 0 set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
}
