/*
 * Implements ViewBinding with no fields; getRoot() returns null.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemIconMainListBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
