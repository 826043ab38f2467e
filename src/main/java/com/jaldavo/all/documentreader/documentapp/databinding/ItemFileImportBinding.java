/*
 * Abstract base for the file import list item binding. It keeps five views as public final fields
 * and offers a static inflate that builds the binding from the item_file_import layout.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;

public abstract class ItemFileImportBinding extends ViewDataBinding {
  public static final int noIdValue = 0;

  public ItemFileImportBinding(Object _bindingComponent, View _root,
      ConstraintLayout clItem, ImageView iconView, ImageView thumbView, TextView nameText,
      TextView sizeText) {
    // The fields are assigned in a different order from the parameters, but each one gets its
    // same-named argument.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.clItem = clItem;
    this.thumbView = thumbView;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  public final ImageView iconView;

  public final ConstraintLayout clItem;

  public final ImageView thumbView;

  public final TextView nameText;

  public final TextView sizeText;

  public static ItemFileImportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.item_file_import with the default DataBindingComponent; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_file_import, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
