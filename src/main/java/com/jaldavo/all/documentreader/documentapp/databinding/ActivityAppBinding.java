/*
 * Abstract data-binding base for the app activity layout. It exposes the toolbar images, title
 * text, content area, root frame and banner include as final fields, each set once in the
 * constructor. inflate() inflates R.layout.activity_app with no parent and no attachment, using
 * the default binding component. ActivityAppBindingImpl fills the fields from its mapped view
 * slots.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;

public abstract class ActivityAppBinding extends ViewDataBinding {
    public final ImageView backImage;
    /**
     * Binding for the included banner layout. The Impl passes null here when the banner view was
     * not found, so callers must check before use.
     */
    public final LayoutBannerControlBinding bannerControl;
    public final ImageView closeImage;
    public final LinearLayout contentLayout;
    public final ImageView menuImage;
    public final RelativeLayout toolbarLayout;
    public final FrameLayout rootFrame;
    public final TextView titleText;
    public static final int layoutResId = 0;

    public ActivityAppBinding(Object bindingComponent, View root, FrameLayout rootFrame, ImageView backImage, ImageView closeImage, ImageView menuImage, LinearLayout contentLayout, RelativeLayout toolbarLayout, LayoutBannerControlBinding bannerControl, TextView titleText) {
        // The trailing 0 tells ViewDataBinding that this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.rootFrame = rootFrame;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.menuImage = menuImage;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        this.bannerControl = bannerControl;
        this.titleText = titleText;
    }

    public static ActivityAppBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached, and the caller must
        // add it to a window or container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app, null, false, DataBindingUtil.getDefaultComponent());
    }
}
