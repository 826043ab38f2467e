/*
 * Exposes the settings screen's root layout and a public settings presenter field, which the
 * abstract setPresenter fills in a subclass. No observed local fields are declared to the base
 * class.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.activities.setting.SettingPresenter;

public abstract class ActivitySettingBinding extends ViewDataBinding {
   public SettingPresenter presenter;
   public final RelativeLayout rootLayout;

   public ActivitySettingBinding(Object bindingComponent, View root, RelativeLayout rootLayout) {
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
   }

   public abstract void setPresenter(SettingPresenter presenter);
}
