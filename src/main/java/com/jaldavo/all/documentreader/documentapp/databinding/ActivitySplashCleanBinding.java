/*
 * Gives typed access to the splash screen's views through public final fields, for a data-binding
 * subclass that finds each view in the inflated layout and passes it into the constructor. No
 * binding variables are declared, so these fields are the only state, set once and never
 * reassigned.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.views.custom.SeekbarSplashView;

public abstract class ActivitySplashCleanBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final ConstraintLayout ctlSplash;

    public final RelativeLayout relativeLayout;

    /**
     * Holds the view with id progressLayout.
     */
    public final RelativeLayout secondRelativeLayout;

    public final SeekbarSplashView seekbarSplash;

    /**
     * Holds the view with id bannerControl.
     */
    public final View separatorView;

    public final TextView textView;

    /**
     * Holds the view with id splashTitleText.
     */
    public final AppCompatTextView appCompatTextView;

    public final View dividerView;

    public final RelativeLayout rlBanner;

    /**
     * Arguments are stored by position. The Impl passes binding slots 1, 3, 4, 10, 8, 2, 7, 6, 11
     * and 12 in this order, so any reorder must be matched there.
     */
    public ActivitySplashCleanBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, ConstraintLayout ctlSplash, RelativeLayout relativeLayout, RelativeLayout secondRelativeLayout, SeekbarSplashView seekbarSplash, View separatorView, TextView textView, AppCompatTextView appCompatTextView, View dividerView, RelativeLayout rlBanner) {
        // The 0 is the number of observable local fields to track; none are tracked, matching the
        // subclass whose onFieldChange always returns false.
        super(_bindingComponent, _root, 0);

        this.frameLayout = frameLayout;
        this.ctlSplash = ctlSplash;
        this.relativeLayout = relativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.seekbarSplash = seekbarSplash;
        this.separatorView = separatorView;
        this.textView = textView;
        this.appCompatTextView = appCompatTextView;
        this.dividerView = dividerView;
        this.rlBanner = rlBanner;
    }
}
