/*
 * Concrete binding for the PDF sign list layout, mapping views by id into eleven slots and passing
 * them to the base constructor. A single dirtyFlags value, read and written under the instance
 * lock, records pending work. The mapping constructor ends with invalidateAll(), which sets it to
 * 1 and requests a rebind, and executeBindings() clears it. The public constructor that takes
 * views directly leaves it at 0.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

public class ActivityListPdfSignBindingImpl extends ActivityListPdfSignBinding {
    /**
     * Starts at 0 and is never raised here, so hasPendingBindings() stays false.
     */
    public long dirtyFlags;
    /**
     * Keys are view ids and values are slot indexes. The constructor passes slot 4 (flashButton
     * id) as backImage and slot 5 (descriptionText id) as titleText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change notice triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to expressions, so this only clears the flag.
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
        sViewsWithIds.put(R.id.listContainer, 3);
        sViewsWithIds.put(R.id.flashButton, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        sViewsWithIds.put(R.id.searchField, 6);
        sViewsWithIds.put(R.id.listPdfMenuImage, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }


    public ActivityListPdfSignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count is 11, covering the root at 0 and mapped indexes 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityListPdfSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's order: 1 rootFrame, 3 listContainer, 6
        // searchField, 4 backImage, 7 menuImage, 10 progressBar, 8 fileList, 2 banner when
        // present, 5 titleText. The slot-0 root must be a RelativeLayout, and a type mismatch
        // anywhere throws ClassCastException.
        this(bindingComponent, root, (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[3],
                (EditText) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[7],
                (ProgressBar) bindings[10],
                (EmptyRecyclerView) bindings[8],
                bindings[2] != null ? LayoutBannerControlBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be recovered from it.
        this.setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings() is true after
        // view-based construction.
        this.invalidateAll();
    }

    /**
     * Does not call invalidateAll(), so a binding built here starts with dirtyFlags at 0.
     */
    public ActivityListPdfSignBindingImpl(Object bindingComponent, View root, FrameLayout rootFrame, ConstraintLayout listContainer, EditText searchField, ImageView backImage, ImageView menuImage, ProgressBar progressBar, EmptyRecyclerView fileList, LayoutBannerControlBinding bannerControl, TextView titleText) {
        super(bindingComponent, root, rootFrame, listContainer, searchField, backImage, menuImage, progressBar, fileList, bannerControl, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Non-zero means pending. requestRebind() then schedules the pass that clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
