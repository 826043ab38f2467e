/*
 * Binds the settings layout and routes clicks on six views to a settings presenter. The
 * constructor builds six OnClickListener objects, each carrying a source id, and sets dirty bit
 * 0x2 so that the first executeBindings attaches them to their views. On a click, onItemClick
 * switches on that id, reads mPresenter at that moment and calls one SettingView method on the
 * presenter's view. setVariable stores the presenter under variable id 3 and sets bit 0x1, a bit
 * that executeBindings does not act on.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.activities.setting.SettingPresenter;
import com.jaldavo.all.documentreader.documentapp.activities.setting.SettingView;
import com.jaldavo.all.documentreader.documentapp.base.BasePresenter;
import com.jaldavo.all.documentreader.documentapp.generated.callback.OnClickListener;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements OnClickListener.Listener {

    /**
     * Maps six layout ids to slots 7 to 12. The constructor also reads slots 0 to 6, and every
     * index must stay below the count of 13 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionsContainer, 7);
        sViewsWithIds.put(R.id.contactIcon, 8);
        sViewsWithIds.put(R.id.imageContact, 9);
        sViewsWithIds.put(R.id.imagePolicy, 10);
        sViewsWithIds.put(R.id.imageShare, 11);
        sViewsWithIds.put(R.id.imageReview, 12);
    }

    public final AppCompatImageView mboundView1;
    public final RelativeLayout mboundView2;
    public final RelativeLayout mboundView3;
    public final RelativeLayout mboundView4;
    public final RelativeLayout mboundView6;
    /**
     * Field names do not match source ids: mCallback5 carries id 1, mCallback8 to mCallback10
     * carry ids 2 to 4, mCallback11 carries id 5 and mCallback12 carries id 6.
     */
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback9;
    public final OnClickListener mCallback10;

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the base class's rootLayout, which later receives the listener with id 5.
        super(bindingComponent, root, ((RelativeLayout) bindings[5]));
        // views this binding does not keep, cast to check their types
        AppCompatImageView secondRowIcon = (AppCompatImageView) bindings[8];
        AppCompatImageView thirdRowIcon = (AppCompatImageView) bindings[9];
        AppCompatImageView sixthRowIcon = (AppCompatImageView) bindings[12];
        AppCompatImageView fifthRowIcon = (AppCompatImageView) bindings[11];
        AppCompatImageView fourthRowIcon = (AppCompatImageView) bindings[10];
        LinearLayoutCompat optionsContainer = (LinearLayoutCompat) bindings[7];
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mboundView1 = ((AppCompatImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((RelativeLayout) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((RelativeLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((RelativeLayout) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView6 = ((RelativeLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 4);
        synchronized(this) {
                // Sets only bit 0x2, the bit that executeBindings checks before it attaches the
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the presenter; any other id leaves the state unchanged and returns
        // false. A value that is not a SettingPresenter throws ClassCastException, while null is
        // accepted and turns every click into a no-op.
        if (3 == variableId) {
            this.mPresenter = (SettingPresenter) variable;
            synchronized(this) {
                // Example: if this is called before the first bind, the flags go from 0x2 to 0x3,
                // and executeBindings still attaches the listeners because 0x3 & 0x2 is 0x2.
                mDirtyFlags |= 0x1L;
            }
            // The listeners need no re-attaching here, because onItemClick reads mPresenter on
            // each click.
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that setVariable uses, so a
            // concurrent setVariable re-marks the binding instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With bit 0x2 clear, as after a presenter-only change, no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
            this.mboundView6.setOnClickListener(mCallback12);
            // The root layout gets the listener with id 5, so a click on it shows the rating
            // dialog.
            this.rootLayout.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // Cases 1 and 3 to 6 act only when isClickAllowed() returns true, while case 2 checks only
        // for null. getView() must return a SettingView, or the cast throws ClassCastException.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BasePresenter Presenter = mPresenter;
                if (Presenter != null && Presenter.isClickAllowed()) {
                    ((SettingView) Presenter.getView()).onSettingsRefresh();
                }
                break;
            }
            case 2: {
                BasePresenter Presenter = mPresenter;
                if (Presenter != null) {
                    ((SettingView) Presenter.getView()).openLanguage();
                }
                break;
            }
            case 3: {
                BasePresenter Presenter = mPresenter;
                if (Presenter != null && Presenter.isClickAllowed()) {
                    ((SettingView) Presenter.getView()).shareApp();
                }
                break;
            }
            case 4: {
                BasePresenter Presenter = mPresenter;
                if (Presenter != null && Presenter.isClickAllowed()) {
                    ((SettingView) Presenter.getView()).openPolicy();
                }
                break;
            }
            case 5: {
                BasePresenter Presenter = mPresenter;
                if (Presenter != null && Presenter.isClickAllowed()) {
                    ((SettingView) Presenter.getView()).showRatingDialog();
                }
                break;
            }
            case 6: {
                BasePresenter Presenter = mPresenter;
                if (Presenter != null && Presenter.isClickAllowed()) {
                    ((SettingView) Presenter.getView()).closeToMain();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): click listeners
    flag mapping end*/

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of ORing them, so a pending 0x1 bit is dropped;
            // executeBindings reads only bit 0x2.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
}
