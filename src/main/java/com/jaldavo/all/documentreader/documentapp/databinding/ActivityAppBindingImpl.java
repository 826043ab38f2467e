/*
 * Concrete binding for the app activity layout. It maps views by id into a slot array, passes them
 * to the base constructor, and tracks rebinding with one dirty flag. It declares no variables or
 * observable fields, so executeBindings() only clears the flag, and hasPendingBindings() reports
 * only that flag. Every read and write of dirtyFlags is synchronized on the instance.
 * invalidateAll() raises the flag before requesting a rebind.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAppBindingImpl extends ActivityAppBinding {
    /**
     * All bits are set at first, so hasPendingBindings() reports pending work until executeBindings() clears them.
     */
    public long dirtyFlags = -1L;
    /**
     * Keys are view ids and values are slot indexes into the array that mapBindings returns. Slots
     * 0 and 1 have no id entry here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clears every pending flag under the same lock hasPendingBindings() reads with.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        viewIdMap.put(R.id.bannerControl, 2);
        viewIdMap.put(R.id.contentLayout, 3);
        viewIdMap.put(R.id.backImage, 4);
        viewIdMap.put(R.id.titleText, 5);
        viewIdMap.put(R.id.menuImage, 6);
        viewIdMap.put(R.id.ivBack, 7);
        viewIdMap.put(R.id.toolbarLayout, 8);
    }

    public ActivityAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count is 9: index 0 for the root plus indexes 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // bindings holds the mapped views by the indexes of viewIdMap; index 0 is the layout root
    private ActivityAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot index, not by map order. Slot 7, the view with id ivBack,
        // becomes closeImage, and slot 6 becomes menuImage. Slot 2 is wrapped with
        // LayoutBannerControlBinding.bind only when present, so bannerControl may be null.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[3], (RelativeLayout) bindings[8], (bindings[2] != null) ? LayoutBannerControlBinding.bind((View) bindings[2]) : null, (TextView) bindings[5]);
        // Clears the tags on the root frame and on the slot-0 layout root. That root must be a
        // RelativeLayout, or the cast that follows throws ClassCastException.
        this.rootFrame.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        synchronized (this) {
            // Marked dirty before requestRebind() runs, so hasPendingBindings() is true after construction.
            this.dirtyFlags = 1;
        }
        // Because the flag was raised first, the rebind this schedules finds pending work, and
        // executeBindings() then resets the flag to 0.
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending work. Bit 1 is the only value this class sets.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
