/*
 * Base binding with no view fields; subclasses pass their count of observed local fields straight
 * to ViewDataBinding.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNoPermissionBinding extends ViewDataBinding {
    public FragmentNoPermissionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
