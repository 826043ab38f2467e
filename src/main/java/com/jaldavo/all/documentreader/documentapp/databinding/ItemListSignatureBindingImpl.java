/*
 * A signature-item binding that finds two views by id and binds no data. The two-argument
 * constructor collects a three-slot array. The private constructor hands slots 2 and 1 to the
 * base, clears the tag on slot 0, links the root and marks one pending pass. After that,
 * dirtyFlags changes only through invalidateAll(), which sets it to 1, and executeBindings(),
 * which sets it to 0, both under this object's lock.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListSignatureBindingImpl extends ItemListSignatureBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.signatureLayout, 1);
        sViewsWithIds.put(R.id.signatureImage, 2);
    }
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() is true from field initialization
     * onward.
     */
    public long dirtyFlags = -1L;

    public ItemListSignatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0, plus slots 1 and 2 for the two id keys.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemListSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (signatureImage id) is the image and slot 1 (signatureLayout id) is the
        // container; the arguments are passed in the reverse of their key order.
        super(bindingComponent, root, (ImageView) bindings[2], (RelativeLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            // Set only after setRootTag(root), replacing the -1L from the initializer.
            this.dirtyFlags = 0x1L;
        }
        // Schedules the first executeBindings(), which only clears the flag.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
}
