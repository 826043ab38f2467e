/*
 * Declares a ViewBinding implementation that holds no view fields and provides no bind or inflate
 * method.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutShimerNativeLanguageBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    throw new java.lang.NullPointerException();
  }

}
