/*
 * Another empty view binding whose getRoot returns null, giving callers no view at all.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivitySearchBinding implements ViewBinding {
   @Override
   public final View getRoot() {
      return null;
   }
}
