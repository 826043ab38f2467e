/*
 * Binds the no-permission fragment layout. It maps four id-tagged views into a five-slot array
 * whose slot 0 is the root, and keeps only the action button through the base constructor. It
 * tracks a single dirty bit: the constructor sets it and requests a rebind, and executeBindings
 * later only clears it, because the layout has no variables or expressions to update.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNoPermissionNewBindingImpl extends FragmentNoPermissionNewBinding {

    /**
     * Layout id to slot index in the array that mapBindings fills. Every index must stay below the
     * count of 5 passed below and must match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.headlineText, 2);
        sViewsWithIds.put(R.id.descriptionText, 3);
        sViewsWithIds.put(R.id.permissionImage, 4);
    }

    public FragmentNoPermissionNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentNoPermissionNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (actionButton) must be an AppCompatButton, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, ((AppCompatButton) bindings[1]));
        // views this binding does not keep, cast to check their types
        ImageView image = (ImageView) bindings[4];
        TextView titleText = (TextView) bindings[2];
        TextView descriptionText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The field's all-ones initializer has already run once super() returned. This
                // replaces it, so a finished instance starts with only bit 0 set, and
                // hasPendingBindings reports true until executeBindings clears it.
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
