/*
 * Concrete binding for the choose-image layout. It maps views by id into eight slots and passes
 * five of them to the base constructor by slot index. A single synchronized dirty flag is its only
 * binding state. The constructor and invalidateAll() raise the flag and request a rebind, and
 * executeBindings() clears it.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityChooseImageBindingImpl extends ActivityChooseImageBinding {
    /**
     * Every bit is set at first, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Keys are view ids and values are slot indexes. The constructor reads slots 3 to 7 from the
     * resulting array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change notice never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is all that executing the
            // bindings does.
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
        viewIdMap.put(R.id.listContainer, 1);
        viewIdMap.put(R.id.descriptionText, 2);
        viewIdMap.put(R.id.emptyText, 3);
        viewIdMap.put(R.id.doneText, 4);
        viewIdMap.put(R.id.folderList, 5);
        viewIdMap.put(R.id.imageList, 6);
        viewIdMap.put(R.id.chooseTitleText, 7);
    }

    public ActivityChooseImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count is 8, covering index 0 for the root plus indexes 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // bindings holds the mapped views by the indexes of viewIdMap; index 0 is the layout root
    private ActivityChooseImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (chooseTitleText) becomes titleText, 6 (imageList) rcvImage, 5 (folderList)
        // rcvFolder, 4 (doneText) tvAlbum and 3 emptyText. The slot-0 root must be a
        // ConstraintLayout, or the cast that follows throws.
        super(bindingComponent, root, (TextView) bindings[7], (RecyclerView) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marked dirty before requestRebind(), so hasPendingBindings() is true right after construction.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind() guarantees the scheduled pass sees pending
            // work.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
