/*
 * Concrete binding for the camera layout. It looks up views by id into nine slots, casts them into
 * the base fields, and tracks rebinding with one dirty flag. Nothing is bound to expressions, so
 * executeBindings() only clears the flag, and hasPendingBindings() reads it. Both run under the
 * instance lock. The constructor and invalidateAll() both raise the flag before calling
 * requestRebind().
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {
    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps view ids to slot indexes. The constructor reads slots 2, 3, 4, 5, 7 and 8 from the
     * resulting array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions need evaluating, so running the bindings only clears the pending
            // flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock executeBindings() writes with.
            return this.dirtyFlags != 0;
        }
    }

    static {
        viewIdMap.put(R.id.listContainer, 1);
        viewIdMap.put(R.id.flashButton, 2);
        viewIdMap.put(R.id.galleryButton, 3);
        viewIdMap.put(R.id.previewFrame, 4);
        viewIdMap.put(R.id.cameraView, 5);
        viewIdMap.put(R.id.activityCameraSlot6, 6);
        viewIdMap.put(R.id.closeButton, 7);
        viewIdMap.put(R.id.captureButton, 8);
    }

    public ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count is 9: index 0 for the root plus indexes 1 to 8 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // bindings holds the mapped views by the indexes of viewIdMap; index 0 is the layout root
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. Slot 5 is the CameraView, 2 the flash button, 7
        // close, 8 capture, 3 gallery and 4 the preview frame. A view of the wrong type in any
        // slot throws ClassCastException here.
        super(bindingComponent, root, (CameraView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[3], (FrameLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The slot-0 root, whose tag was just cleared, must be a ConstraintLayout. setRootTag then
        // attaches this binding to it.
        setRootTag(root);
        synchronized (this) {
            // Set before requestRebind() so pending work is reported after construction.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending work, and the requestRebind() that follows
            // schedules executeBindings() to reset it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
