/*
 * A view binding that holds no views or state; getRoot() returns null.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogRenameBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
