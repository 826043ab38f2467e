/*
 * An abstract binding for a signature list item with two final fields: the signature ImageView and
 * its RelativeLayout container. inflate() creates it from item_list_signature through
 * ViewDataBinding with the default component, and the concrete class supplies both views.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;

public abstract class ItemListSignatureBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ImageView signatureImage;

    public final RelativeLayout signatureLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemListSignatureBinding(
        Object _bindingComponent,
        View _root,
        ImageView signatureImage,
        RelativeLayout signatureLayout
    ) {
        // No observed fields, so changes inside data objects never reach this binding.
        super(_bindingComponent, _root, 0);
        this.signatureImage = signatureImage;
        this.signatureLayout = signatureLayout;
    }

    public static ItemListSignatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only contributes layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_signature, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
