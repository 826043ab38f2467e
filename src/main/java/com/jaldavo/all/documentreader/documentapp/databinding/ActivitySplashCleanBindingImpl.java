package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashCleanBindingImpl extends ActivitySplashCleanBinding {

    /**
     * The values 2 to 12 are the slot indexes the private constructor reads from bindings. Slots 0
     * and 1 have no entry here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bannerControl, 2);
        viewIdMap.put(R.id.splashContentLayout, 3);
        viewIdMap.put(R.id.logoLayout, 4);
        viewIdMap.put(R.id.logoImage, 5);
        viewIdMap.put(R.id.splashTitleText, 6);
        viewIdMap.put(R.id.textView, 7);
        viewIdMap.put(R.id.seekBar, 8);
        viewIdMap.put(R.id.extraText, 9);
        viewIdMap.put(R.id.progressLayout, 10);
        viewIdMap.put(R.id.dividerView, 11);
        viewIdMap.put(com.jaldavo.all.documentreader.documentapp.R.id.rlBanner, 12);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until the constructor lowers the flags to 1.
     */
    public long mDirtyFlags = -1;

    public ActivitySplashCleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ActivitySplashCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (android.widget.FrameLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[10],
                (com.jaldavo.all.documentreader.documentapp.views.custom.SeekbarSplashView) bindings[8],
                (android.view.View) bindings[2],
                (android.widget.TextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (android.view.View) bindings[11],
                (android.widget.RelativeLayout) bindings[12]);
        // views without a field are only type-checked
        AppCompatImageView imageView = (AppCompatImageView) bindings[5];
        TextView label = (TextView) bindings[9];
        this.frameLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // mDirtyFlags is only read and written under this instance's lock, here and in hasPendingBindings() and
        // executeBindings(). New accesses need the same lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so hasPendingBindings() returns true during this call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value without storing it, and always reports the variable as
     * set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * Never reports a change, whatever field or object is passed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears every flag, after which hasPendingBindings() returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
}
