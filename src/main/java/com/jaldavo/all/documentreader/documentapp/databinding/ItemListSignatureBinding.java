package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemListSignatureBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ImageView signatureImage;

    public final RelativeLayout signatureLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Image before layout here. The Impl passes bindings[2] as the image and bindings[1] as the
     * layout.
     */
    public ItemListSignatureBinding(
        Object _bindingComponent,
        View _root,
        ImageView signatureImage,
        RelativeLayout signatureLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.signatureImage = signatureImage;
        this.signatureLayout = signatureLayout;
    }
}
