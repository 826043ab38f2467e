/*
 * Base binding that exposes one AppCompatButton as actionButton and observes no local fields,
 * passing zero to ViewDataBinding.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNoPermissionNewBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public FragmentNoPermissionNewBinding(Object bindingComponent, View root, AppCompatButton actionButton) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
    }
}
