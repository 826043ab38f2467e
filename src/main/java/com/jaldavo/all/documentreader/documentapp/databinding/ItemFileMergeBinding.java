/*
 * An abstract binding for a merge-list row. It stores five views as final fields: a
 * ConstraintLayout, two ImageViews and two TextViews, supplied by the concrete class. inflate()
 * inflates the item_file_merge layout through ViewDataBinding, which builds the concrete binding
 * that fills these fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;

public abstract class ItemFileMergeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout clItem;

    public final ImageView iconView;

    public final ImageView imvRemove;

    public final TextView titleText;

    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * iconView and imvRemove share a type, as do titleText and subtitleText, so swapping either
     * pair still compiles.
     */
    public ItemFileMergeBinding(
        Object _bindingComponent,
        View _root,
        ConstraintLayout clItem,
        ImageView iconView,
        ImageView imvRemove,
        TextView titleText,
        TextView subtitleText
    ) {
        // Zero observed fields: this binding watches no data object for changes.
        super(_bindingComponent, _root, 0);
        this.clItem = clItem;
        this.iconView = iconView;
        this.imvRemove = imvRemove;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * If attachToRoot is true, the inflated view is added to root. If it is false, root only
     * supplies layout params. Either way the default binding component is used.
     */
    public static ItemFileMergeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_file_merge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
