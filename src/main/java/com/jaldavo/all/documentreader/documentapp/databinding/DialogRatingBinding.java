/*
 * Declares the rating dialog's binding: the views the layout supplies and an abstract setter for
 * the RatingDialog variable, which DialogRatingBindingImpl implements.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialog;
import com.jaldavo.all.documentreader.documentapp.views.UIButton;

public abstract class DialogRatingBinding extends ViewDataBinding {
    /**
     * Stays null until setDialog stores a dialog; the subclass's click handling and star images
     * treat null as having no dialog.
     */
    public RatingDialog dialog;
    public final AppCompatTextView contentText;
    public final FrameLayout rlNative;
    public final FrameLayout ratingContainer;
    public final UIButton submitButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView laterText;

    public DialogRatingBinding(Object obj, View view, UIButton uIButton, AppCompatTextView appCompatTextView, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // Declares one observable local field; the subclass registers the dialog's point rate in
        // slot 0.
        super(obj, view, 1);
        this.submitButton = uIButton;
        this.contentText = appCompatTextView;
        this.rlNative = frameLayout;
        this.ratingContainer = frameLayout2;
        this.titleText = appCompatTextView2;
        this.laterText = appCompatTextView3;
    }

    public abstract void setDialog(RatingDialog ratingDialog);
}
