/*
 * An abstract binding for a permission row holding one LinearLayoutCompat and two public mutable
 * fields, a PermissionModel and a view holder. Both fields start null, nothing in this class
 * assigns them, and it offers no inflate method.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.activities.permission.PermissionModel;
import com.jaldavo.all.documentreader.documentapp.base.BaseRecyclerview;

public abstract class ItemPermissionBinding extends ViewDataBinding {
  public PermissionModel model;

  public BaseRecyclerview.BaseViewHolder viewHolder;

  public final LinearLayoutCompat rootLayout;

  public ItemPermissionBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
