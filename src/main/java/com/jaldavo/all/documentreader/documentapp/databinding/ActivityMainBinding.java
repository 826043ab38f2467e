/*
 * Declares a final ViewBinding type that holds no view fields and has no inflate or bind method.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
