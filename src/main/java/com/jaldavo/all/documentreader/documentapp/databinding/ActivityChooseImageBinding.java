/*
 * Abstract data-binding base for the choose-image layout. It holds two RecyclerViews and three
 * TextViews as final fields, set once from constructor arguments. It declares no inflate method,
 * so instances come from subclass constructors such as ActivityChooseImageBindingImpl.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChooseImageBinding extends ViewDataBinding {
    public final RecyclerView rcvFolder;
    public final RecyclerView rcvImage;
    public final TextView emptyText;
    public final TextView titleText;
    public final TextView tvAlbum;

    /**
     * Argument order is titleText, rcvImage, rcvFolder, tvAlbum, emptyText, and the subclass
     * passes slots in that order.
     */
    public ActivityChooseImageBinding(Object bindingComponent, View root, TextView titleText, RecyclerView rcvImage, RecyclerView rcvFolder, TextView tvAlbum, TextView emptyText) {
        // The 0 declares no observable local fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.rcvImage = rcvImage;
        this.rcvFolder = rcvFolder;
        this.tvAlbum = tvAlbum;
        this.emptyText = emptyText;
    }
}
