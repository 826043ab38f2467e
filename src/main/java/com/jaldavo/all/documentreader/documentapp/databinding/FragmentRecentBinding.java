/*
 * Abstract base for the recent-files layout binding; it keeps no view fields and only forwards the
 * component, the root view and the local field count to ViewDataBinding.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecentBinding extends ViewDataBinding {
  public FragmentRecentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
