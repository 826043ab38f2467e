package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

public class ActivityListPdfFileBindingImpl extends ActivityListPdfFileBinding {
    /**
     * Starts at 0 and nothing here sets it, so hasPendingBindings() stays false.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores observable field changes.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable and keeps no value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears flags under the object lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while a flag bit is set.
            return this.dirtyFlags != 0;
        }
    }

    static {
        // Keys map to slots 2 through 10.
        viewIdMap.put(2131297142, 2);
        viewIdMap.put(2131296557, 3);
        viewIdMap.put(2131296727, 4);
        viewIdMap.put(2131297337, 5);
        viewIdMap.put(2131296624, 6);
        viewIdMap.put(2131296751, 7);
        viewIdMap.put(2131297077, 8);
        viewIdMap.put(2131296865, 9);
        viewIdMap.put(2131297051, 10);
    }

    /**
     * Views arrive already looked up and are forwarded unchanged in the same order.
     */
    public ActivityListPdfFileBindingImpl(Object bindingComponent, View root, FrameLayout rootFrame, ConstraintLayout listContainer, EditText searchField, ImageView backImage, ImageView menuImage, ProgressBar progressBar, EmptyRecyclerView fileList, LayoutBannerControlBinding bannerControl, TextView titleText) {
        super(bindingComponent, root, rootFrame, listContainer, searchField, backImage, menuImage, progressBar, fileList, bannerControl, titleText);
    }
}
