/*
 * A ViewBinding that binds no views; getRoot always returns null to callers.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AdsNativeNostrokeBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
