/*
 * Dialog subclass with no layout or listeners, constructible only by subclasses or within its
 * package.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import android.app.Dialog;

public class ExitDialog extends Dialog {

    protected ExitDialog() {
        super(null);
    }

}
