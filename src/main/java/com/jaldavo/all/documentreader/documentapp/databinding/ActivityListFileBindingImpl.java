/*
 * Concrete binding for the file list layout. It maps views by id into twelve slots, passes them to
 * the base constructor, and tracks rebinding with a single dirtyFlags value guarded by the
 * instance lock. The view-mapping constructor ends with invalidateAll(), which sets the flag and
 * requests a rebind, and executeBindings() resets it to 0. The public field-by-field constructor
 * skips that step, so a binding built that way reports no pending work until invalidated.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

public class ActivityListFileBindingImpl extends ActivityListFileBinding {
    /**
     * Starts at 0 and is never set here, so hasPendingBindings() stays false unless executeBindings() callers change nothing.
     */
    public long dirtyFlags;
    /**
     * Keys are view ids and values are slot indexes. Slot 3 holds the contentLayout view and slot
     * 7 the thumbnailView view, and the constructor passes them on as listContainer and menuImage.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never forces a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so running the bindings only clears the pending
            // flag.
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
        sViewsWithIds.put(R.id.bannerControl, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.backImage, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.searchImage, 6);
        sViewsWithIds.put(R.id.thumbnailView, 7);
        sViewsWithIds.put(R.id.sortImage, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.empty_layout, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }


    public ActivityListFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count is 12: index 0 for the root plus indexes 1 to 11 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityListFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type, so a layout change that puts a different view
        // type at a mapped id throws ClassCastException here. Slot 9 becomes fileList, slot 10
        // emptyLayout and slot 11 progressBar. Slot 2 becomes a banner binding only when present.
        // The slot-0 root must be a RelativeLayout.
        this(bindingComponent, root, (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (LinearLayout) bindings[10],
                (ProgressBar) bindings[11],
                (EmptyRecyclerView) bindings[9],
                bindings[2] != null ? LayoutBannerControlBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from it.
        this.setRootTag(root);
        // This raises dirtyFlags from 0 to 1 and schedules a rebind, so a binding built from a
        // root view reports pending work until executeBindings() runs.
        this.invalidateAll();
    }

    /**
     * Only assigns fields through the base class and does not call invalidateAll().
     */
    public ActivityListFileBindingImpl(Object bindingComponent, View root, FrameLayout rootFrame, ConstraintLayout listContainer, ImageView backImage, ImageView searchImage, ImageView menuImage, ImageView sortImage, LinearLayout emptyLayout, ProgressBar progressBar, EmptyRecyclerView fileList, LayoutBannerControlBinding bannerControl, TextView titleText) {
        super(bindingComponent, root, rootFrame, listContainer, backImage, searchImage, menuImage, sortImage, emptyLayout, progressBar, fileList, bannerControl, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending work, and 1 is the only bit used.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
