/*
 * Holds an image view, a tab layout and a ViewPager2 taken from the bound layout, and declares no
 * variables.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHome2Binding extends ViewDataBinding {
    public final ImageView btnCreate;
    public final TabLayout tablayout;
    public final ViewPager2 viewPager;

    public FragmentHome2Binding(Object obj, View view, ImageView btnCreate, TabLayout tablayout, ViewPager2 viewPager2) {
        // Declares no observable local fields, so nothing is ever registered for this binding.
        super(obj, view, 0);
        this.btnCreate = btnCreate;
        this.tablayout = tablayout;
        this.viewPager = viewPager2;
    }
}
