package com.jaldavo.all.documentreader.documentapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemFileImportBindingImpl extends ItemFileImportBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot positions; put replaces a repeated key, so each id
        // must appear once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296775, 1);
        sViewsWithIds.put(2131296779, 2);
        sViewsWithIds.put(2131297369, 3);
        sViewsWithIds.put(2131297358, 4);
    }

    public ItemFileImportBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView iconView, ImageView thumbView, TextView nameText, TextView sizeText) {
        // Passes the views through in the base constructor's order, with rootLayout first.
        super(bindingComponent, root, rootLayout, iconView, thumbView, nameText, sizeText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at 0 and nothing here raises it, so this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
