/*
 * An abstract binding for a selectable file row. Its constructor sets five final view fields once:
 * a ConstraintLayout, two ImageViews and two TextViews. It has no inflate method, so instances
 * come only from the concrete class's constructors.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFileSelectBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final ImageView previewView;

    public final TextView titleText;

    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * iconView and previewView share a type, as do the two text views, so passing a pair swapped
     * still compiles.
     */
    public ItemFileSelectBinding(
        Object _bindingComponent,
        View _root,
        ConstraintLayout rootLayout,
        ImageView iconView,
        ImageView previewView,
        TextView titleText,
        TextView subtitleText
    ) {
        // A local field count of 0 means no data object is observed for changes.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.previewView = previewView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
