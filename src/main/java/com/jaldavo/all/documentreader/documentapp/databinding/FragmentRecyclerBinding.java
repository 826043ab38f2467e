/*
 * Abstract base for the recycler fragment layout binding; it exposes only the SmartRefreshLayout
 * and declares no local observable fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the other views of the layout are not kept here.
   */
  public final SmartRefreshLayout refreshLayout;

  public FragmentRecyclerBinding(Object _bindingComponent, View _root,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.refreshLayout = refreshLayout;
  }
}
