/*
 * Locates the eleven views of the permission layout and its root through mapBindings, then
 * schedules one rebind. Each view is cast into a local, which throws if its type differs, but none
 * is kept or bound. No variable or observable exists, so setVariable accepts anything. The
 * constructor and invalidateAll only set bit 0, and the next pass clears it.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no view fields and observes nothing. executeBindings() only clears dirty bits.
 */
public class FragmentNoPermissionBindingImpl extends FragmentNoPermissionBinding {
    /**
     * Eleven ids fill slots 1 to 11 of the twelve-entry views array, and slot 0 is the root
     * ConstraintLayout. For example, actionButton lands in slot 11 and is read as an
     * AppCompatButton.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.firstLayout, 1);
        sparseIntArray.put(R.id.firstImage, 2);
        sparseIntArray.put(R.id.descriptionText, 3);
        sparseIntArray.put(R.id.logoImage, 4);
        sparseIntArray.put(R.id.secondText, 5);
        sparseIntArray.put(R.id.permissionCard, 6);
        sparseIntArray.put(R.id.secondLayout, 7);
        sparseIntArray.put(R.id.firstText, 8);
        sparseIntArray.put(R.id.toggleSwitch, 9);
        sparseIntArray.put(R.id.headlineText, 10);
        sparseIntArray.put(R.id.actionButton, 11);
    }

    public FragmentNoPermissionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    private FragmentNoPermissionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // No local fields are observed here, which is why onFieldChange() always returns false.
        super(dataBindingComponent, view, 0);
        AppCompatButton button = (AppCompatButton) views[11];
        ImageView firstImage = (ImageView) views[2];
        CardView card = (CardView) views[6];
        ConstraintLayout firstLayout = (ConstraintLayout) views[1];
        ImageView secondImage = (ImageView) views[4];
        ConstraintLayout secondLayout = (ConstraintLayout) views[7];
        Switch toggle = (Switch) views[9];
        TextView firstText = (TextView) views[8];
        TextView secondText = (TextView) views[5];
        TextView thirdText = (TextView) views[10];
        TextView fourthText = (TextView) views[3];
        // All bits are set while the views are read; the synchronized block below narrows this to
        // bit 0 before requestRebind().
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        // Ties this binding to the root view so the binding can be found from that view.
        setRootTag(view);
        synchronized (this) {
            // Bit 0 marks the first pass, so hasPendingBindings() reports pending work until executeBindings() runs.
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
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    /**
     * Resets the flags to bit 0 and schedules a pass that only clears the bit again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
