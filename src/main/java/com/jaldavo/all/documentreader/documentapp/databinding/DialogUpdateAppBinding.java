/*
 * Declares the update dialog's binding, which has one text view, plus an inflate helper that
 * builds it from the dialog_update_app layout.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView messageText;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogUpdateAppBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        // Declares zero observable local fields, so nothing in this layout is watched.
        super(obj, view, 0);
        this.messageText = appCompatTextView;
    }

    public static DialogUpdateAppBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attach set to false, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update_app, null, false, DataBindingUtil.getDefaultComponent());
    }
}
