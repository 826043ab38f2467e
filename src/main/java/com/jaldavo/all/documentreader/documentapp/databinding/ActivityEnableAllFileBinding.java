package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores root, icon and label as passed, with no null check. getRoot returns that same root.
 */
public final class ActivityEnableAllFileBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout root;

    public ActivityEnableAllFileBinding(ConstraintLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
