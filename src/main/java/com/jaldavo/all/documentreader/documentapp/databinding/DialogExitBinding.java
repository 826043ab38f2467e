/*
 * Implements ViewBinding with no fields or inflate method; getRoot always returns null.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogExitBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
