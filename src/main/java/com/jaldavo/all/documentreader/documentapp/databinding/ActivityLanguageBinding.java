/*
 * Declares a final ViewBinding type with no view fields and no inflate or bind method.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityLanguageBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
