package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * g() has no expressions to evaluate, so it only clears the dirty bits.
 */
public class DialogUpdateAppBindingImpl extends DialogUpdateAppBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Values are views[] indices. Index 1 becomes messageText, and index 0 is the root, which
        // is not listed here.
        sparseIntArray.put(2131297345, 1);
        sparseIntArray.put(2131297289, 2);
    }

    public DialogUpdateAppBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.k(view, 3, sViewsWithIds));
    }

    private DialogUpdateAppBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (AppCompatTextView) views[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) views[2];
        q(view);
        synchronized (this) {
            // Bit 0 marks the first pass. It only makes h() report pending work until g() runs.
            this.mDirtyFlags = 1L;
        }
        n();
    }


    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(int i, int i2, Object obj) {
        // No local fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean r(int i, Object obj) {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }
}
