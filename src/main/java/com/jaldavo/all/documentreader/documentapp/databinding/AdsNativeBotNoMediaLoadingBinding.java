/*
 * Binds no views; getRoot throws a NullPointerException, since throwing null raises that
 * exception.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AdsNativeBotNoMediaLoadingBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    throw null;
  }
}
