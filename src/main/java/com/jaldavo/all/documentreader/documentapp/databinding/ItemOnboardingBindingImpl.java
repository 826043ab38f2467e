/*
 * Shows an OnBoardingModel's icon, title and content in three views and hides the description when
 * the content is empty. State lives in dirtyFlags, guarded by this object's lock. setVariable(2,
 * model) stores the model and sets 0x1, while the constructor and invalidateAll() set 0x8, and
 * each then requests a rebind. executeBindings() takes and clears the flags, reads the model once,
 * and writes the icon, both texts and the description visibility when either bit was set. Ids 1
 * and 3 are accepted but not stored.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel;
import com.jaldavo.all.documentreader.documentapp.base.BaseItemPresenter;

public class ItemOnboardingBindingImpl extends ItemOnboardingBinding {
    /**
     * Starts at -1 so a pass counts as pending before the constructor body runs; the constructor
     * then sets 0x8.
     */
    public long dirtyFlags = -1L;

    public ItemOnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots with no id table, so every slot is filled from the layout's binding tags.
        // Slot 0 is the root, and slots 1 to 3 are the icon, title and description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemOnboardingBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // Clears the tags the slot lookup relied on, leaving the views untagged.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        // Registers this binding on the root before the first pass is requested.
        setRootTag(root);
        synchronized (this) {
            // 0x8 marks the first pass. It lies inside executeBindings()'s 0x9 mask, so the views bind once even
            // before a model is set.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies then zeroes the flags inside one lock. A setVariable() arriving mid-pass
        // therefore sets bits for a new pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so a model swapped during the pass cannot mix values from two models.
        OnBoardingModel model = this.model;

        String modelTitle = null;
        Drawable modelIconDrawable = null;
        String modelContent = null;
        boolean modelContentIsEmpty = false;

        int descriptionViewVISIBLEVISIBLEGONE = 0;

        // 0x9 is 0x1 (model set through setVariable) or 0x8 (first pass). With flags of 0x8, 0x8 & 0x9 =
        // 0x8, so the block runs.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null model leaves icon, title and content null, so the views are cleared.
                if (model != null) {

                    modelIconDrawable = model.getIconDrawable();
                    modelTitle = model.getTitle();
                    modelContent = model.getContent();
                }



                // Null content leaves modelContentIsEmpty false, so a null model or null content
                // still gives VISIBLE; only an empty string hides the description.
                if (modelContent != null) {
                    // read model.content.isEmpty()
                    modelContentIsEmpty = modelContent.isEmpty();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelContentIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read model.content.isEmpty() ? View.INVISIBLE : View.VISIBLE
                descriptionViewVISIBLEVISIBLEGONE = ((modelContentIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Worked example: content "" makes isEmpty true, so the description gets View.INVISIBLE
        // and keeps its layout space; content "Scan" gives View.VISIBLE. The same mask as above
        // ensures the views are written only in the passes that computed these values.
        if ((dirtyFlags & 0x9L) != 0) {
            this.iconView.setImageDrawable(modelIconDrawable);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            TextViewBindingAdapter.setText(this.descriptionText, modelContent);
            this.descriptionText.setVisibility(descriptionViewVISIBLEVISIBLEGONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Starts true; only an id outside 1 to 3 turns it false.
        boolean variableSet = true;
        if (2 == variableId) {
            // An unchecked cast: an object of another type throws ClassCastException. Null is
            // allowed and clears the views on the next pass.
            this.model = (OnBoardingModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Announces id 2 as changed before requestRebind() schedules the pass.
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            // position and presenter are accepted but not bound in this layout
            int position = (Integer) variable;
        } else if (3 == variableId) {
            // The value is cast and dropped: a wrong type throws ClassCastException, and no flag
            // or rebind follows.
            BaseItemPresenter presenter = (BaseItemPresenter) variable;
        } else {
            // Unknown ids return false and leave model and flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the first-pass bit 0x8 rather than 0x1; both fall inside the mask
            // executeBindings() tests.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }
}
