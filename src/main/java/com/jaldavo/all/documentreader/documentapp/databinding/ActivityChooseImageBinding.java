package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Image chooser views, each assigned once.
 */
public abstract class ActivityChooseImageBinding extends ViewDataBinding {
    public final RecyclerView folderList;
    public final RecyclerView imageList;
    public final TextView emptyText;
    public final TextView titleText;
    public final TextView doneText;

    /**
     * Argument order is titleText, imageList, folderList, doneText, emptyText, and the subclass
     * passes slots in that order.
     */
    public ActivityChooseImageBinding(Object bindingComponent, View root, TextView titleText, RecyclerView imageList, RecyclerView folderList, TextView doneText, TextView emptyText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.imageList = imageList;
        this.folderList = folderList;
        this.doneText = doneText;
        this.emptyText = emptyText;
    }
}
