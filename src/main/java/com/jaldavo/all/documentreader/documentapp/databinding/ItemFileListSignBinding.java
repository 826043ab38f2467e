/*
 * Holds the views of a file-list row that has a sign overlay. The constructor passes the binding
 * component and the root to ViewDataBinding, then stores a FrameLayout, a ConstraintLayout and two
 * plain Views as final fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFileListSignBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;

    public final ConstraintLayout signLayout;

    public final View signOverlay;

    public final View selectionView;

    public ItemFileListSignBinding(Object _bindingComponent, View _root, FrameLayout rootFrame, ConstraintLayout signLayout, View signOverlay, View selectionView) {
        // The 0 is the number of observed fields, so this binding listens to no data object.
        super(_bindingComponent, _root, 0);
        this.rootFrame = rootFrame;
        this.signLayout = signLayout;
        this.signOverlay = signOverlay;
        this.selectionView = selectionView;
    }
}
