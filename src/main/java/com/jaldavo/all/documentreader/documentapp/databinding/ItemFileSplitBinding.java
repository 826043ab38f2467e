/*
 * An abstract binding for a split-list row with four final view fields: a ConstraintLayout, an
 * ImageView and two TextViews. inflate() builds it from the item_file_split layout through
 * ViewDataBinding, which creates the concrete binding that fills these fields.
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

public abstract class ItemFileSplitBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout clItem;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemFileSplitBinding(
        Object _bindingComponent,
        View _root,
        ConstraintLayout clItem,
        ImageView iconView,
        TextView titleText,
        TextView subtitleText
    ) {
        // 0 observed fields: this binding watches no data object.
        super(_bindingComponent, _root, 0);
        this.clItem = clItem;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ItemFileSplitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root is used only for layout params and the new view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_file_split, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
