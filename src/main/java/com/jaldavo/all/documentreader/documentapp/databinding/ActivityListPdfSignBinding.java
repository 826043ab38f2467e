/*
 * Abstract data-binding base for the PDF sign list screen. It holds the search field, back and
 * menu images, title, list container, progress bar, file RecyclerView and banner include as final
 * fields, set once in the constructor. inflate() inflates R.layout.activity_list_pdf_sign detached
 * from any parent, using the default binding component. ActivityListPdfSignBindingImpl supplies
 * the views.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

public abstract class ActivityListPdfSignBinding extends ViewDataBinding {
    public final ImageView backImage;
    /**
     * Null when no banner view was mapped, so callers must check.
     */
    public final LayoutBannerControlBinding bannerControl;
    public final EmptyRecyclerView fileList;
    public final EditText searchField;
    public final ConstraintLayout listContainer;
    public final FrameLayout rootFrame;
    public final ImageView menuImage;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public static final int layoutResId = 0;

    public ActivityListPdfSignBinding(Object bindingComponent, View root, FrameLayout rootFrame, ConstraintLayout listContainer, EditText searchField, ImageView backImage, ImageView menuImage, ProgressBar progressBar, EmptyRecyclerView fileList, LayoutBannerControlBinding bannerControl, TextView titleText) {
        // The 0 tells ViewDataBinding that no local fields are observed.
        super(bindingComponent, root, 0);
        this.rootFrame = rootFrame;
        this.listContainer = listContainer;
        this.searchField = searchField;
        this.backImage = backImage;
        this.menuImage = menuImage;
        this.progressBar = progressBar;
        this.fileList = fileList;
        this.bannerControl = bannerControl;
        this.titleText = titleText;
    }

    public static ActivityListPdfSignBinding inflate(LayoutInflater inflater) {
        // The caller receives a detached root and must attach it itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_pdf_sign, null, false, DataBindingUtil.getDefaultComponent());
    }
}
