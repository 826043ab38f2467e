/*
 * Abstract data-binding base for the file list screen. It exposes the toolbar images, title, list
 * container, empty-state layout, progress bar, file RecyclerView and banner include as final
 * fields, set once in the constructor. inflate() inflates R.layout.activity_list_file detached
 * from any parent, using the default binding component. ActivityListFileBindingImpl maps its view
 * slots into these fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

public abstract class ActivityListFileBinding extends ViewDataBinding {
    public final ImageView backImage;
    /**
     * Binding for the banner include. It is null when the Impl found no banner view.
     */
    public final LayoutBannerControlBinding bannerControl;
    /**
     * The EmptyRecyclerView that holds the file entries.
     */
    public final EmptyRecyclerView fileList;
    public final ConstraintLayout listContainer;
    public final FrameLayout rootFrame;
    public final ImageView menuImage;
    public final ProgressBar progressBar;
    public final ImageView searchImage;
    public final LinearLayout emptyLayout;
    public final ImageView sortImage;
    public final TextView titleText;
    public static final int layoutResId = 0;

    public ActivityListFileBinding(Object bindingComponent, View root, FrameLayout rootFrame, ConstraintLayout listContainer, ImageView backImage, ImageView searchImage, ImageView menuImage, ImageView sortImage, LinearLayout emptyLayout, ProgressBar progressBar, EmptyRecyclerView fileList, LayoutBannerControlBinding bannerControl, TextView titleText) {
        // The 0 declares that this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.rootFrame = rootFrame;
        this.listContainer = listContainer;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.menuImage = menuImage;
        this.sortImage = sortImage;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.fileList = fileList;
        this.bannerControl = bannerControl;
        this.titleText = titleText;
    }

    public static ActivityListFileBinding inflate(LayoutInflater inflater) {
        // The returned root is not attached, so the caller must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_file, null, false, DataBindingUtil.getDefaultComponent());
    }
}
