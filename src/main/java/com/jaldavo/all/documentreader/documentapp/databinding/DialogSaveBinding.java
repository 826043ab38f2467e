/*
 * A view binding with no views or state, whose getRoot() returns null.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogSaveBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
