/*
 * A ViewBinding that holds no views at all; getRoot always returns null.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CustomNotificationExpandBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
