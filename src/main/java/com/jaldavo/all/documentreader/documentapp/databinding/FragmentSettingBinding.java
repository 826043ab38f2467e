/*
 * Abstract base for the settings layout binding, holding the presenter that click callbacks read
 * and the root RelativeLayout supplied by the subclass.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.activities.setting.SettingPresenter;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Written by setVariable; clicks do nothing while it is null.
   */
  public SettingPresenter mPresenter;

  public final RelativeLayout rootLayout;

  public FragmentSettingBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
