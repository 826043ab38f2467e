/*
 * Declares a ViewBinding implementation holding no view fields and offering no bind or inflate
 * method.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SrlClassicsHeaderBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }

}
