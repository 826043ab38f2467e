/*
 * An abstract binding for an onboarding page. It holds an icon AppCompatImageView, a title and a
 * description AppCompatTextView, plus a mutable model that the concrete class reads when it binds.
 * inflate() builds it from the all_base_recyclerview_item layout through ViewDataBinding with the
 * default component.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;

import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel;

public abstract class ItemOnboardingBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descriptionText;

    /**
     * Starts null. Assigning it directly sets no dirty bit, whereas ItemOnboardingBindingImpl.setVariable
     * with id 2 stores it and sets 0x1.
     */
    public OnBoardingModel model;

    public ItemOnboardingBinding(Object _bindingComponent, View _root, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView descriptionText) {
        // 0 observed fields: changes inside the model are not tracked, and only a new
        // setVariable() call triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static ItemOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.all_base_recyclerview_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
