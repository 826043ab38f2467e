/*
 * Holds the permission screen's message text, description text and ad container, plus a permission
 * presenter that only a subclass can set. The base class is told of one observed local field.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.activities.permission.PermissionPresenter;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
   /**
    * Null until a subclass's setPresenter stores one; getPresenter returns it unchanged.
    */
   protected PermissionPresenter mPresenter;
   public final AppCompatTextView messageText;
   public final FrameLayout adContainer;
   public final TextView descriptionText;

   public ActivityPermissionBinding(Object bindingComponent, View root, AppCompatTextView messageText, FrameLayout adContainer, TextView descriptionText) {
      super(bindingComponent, root, 1);
      this.messageText = messageText;
      this.adContainer = adContainer;
      this.descriptionText = descriptionText;
   }

   public abstract void setPresenter(PermissionPresenter presenter);

   public PermissionPresenter getPresenter() {
      return this.mPresenter;
   }
}
