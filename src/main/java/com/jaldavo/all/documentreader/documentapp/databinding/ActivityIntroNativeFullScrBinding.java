package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the root and a ViewPager2 exactly as given. getRoot returns the stored root.
 */
public final class ActivityIntroNativeFullScrBinding implements ViewBinding {
    public final ViewPager2 pager;
    public final ConstraintLayout root;

    public ActivityIntroNativeFullScrBinding(ConstraintLayout root, ViewPager2 pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
