/*
 * Connects the dialog_update_app layout's views to DialogUpdateAppBinding without any data
 * expressions. The constructor locates three views through mapBindings, hands the message text to
 * the superclass and schedules one rebind. With no variables or observables, the dirty flag only
 * records that a pass is pending. setVariable, onFieldChange and invalidateAll therefore do no
 * binding work.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * executeBindings() has no expressions to evaluate, so it only clears the dirty bits.
 */
public class DialogUpdateAppBindingImpl extends DialogUpdateAppBinding {
    /**
     * messageText fills slot 1 and headlineText slot 2 of the three-slot views array; slot 0 is
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.messageText, 1);
        sparseIntArray.put(R.id.headlineText, 2);
    }

    public DialogUpdateAppBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogUpdateAppBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // views[1] must be an AppCompatTextView, or the cast throws ClassCastException during
        // construction.
        super(dataBindingComponent, view, (AppCompatTextView) views[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) views[2];
        setRootTag(view);
        synchronized (this) {
            // Bit 0 marks the first pass. It only makes hasPendingBindings() report pending work until executeBindings() runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id and returns true without storing the value.
        return true;
    }

    /**
     * Marks bit 0 again, so the scheduled pass runs once more and clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
