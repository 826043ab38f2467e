/*
 * Locates the tab layout, view pager and image view with mapBindings and hands them to
 * FragmentHome2Binding in its constructor order. One rebind is requested on construction, and
 * invalidateAll requests another. Each pass just clears bit 0, since the layout has no variables
 * or observables.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab layout, view pager and image view. There are no expressions, so executeBindings() only clears
 * dirty bits.
 */
public class FragmentHome2BindingImpl extends FragmentHome2Binding {
    /**
     * Slot numbers for the four-entry views array: tabLayout 1, viewPager 2, imageView 3. Slot 0
     * is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabLayout, 1);
        sparseIntArray.put(R.id.viewPager, 2);
        sparseIntArray.put(R.id.imageView, 3);
    }

    public FragmentHome2BindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentHome2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The superclass takes image, tabs and pager in that order, so slot 3 goes first. A layout
        // with other view types makes these casts throw.
        super(dataBindingComponent, view, (ImageView) views[3], (TabLayout) views[1], (ViewPager2) views[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 0 only marks the first pass. hasPendingBindings() stays true until executeBindings() clears it.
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

    /**
     * Nothing is registered, so no field change can request a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Returns true for any id and ignores the value.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
