/*
 * Dialog using the app's alert dialog theme whose onCreate sets the loading-ads layout as its
 * content; it adds nothing beyond showing that layout.
 */
package com.nlbn.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jaldavo.all.documentreader.documentapp.R;

public class LoadingAdsDialog extends Dialog {
    public LoadingAdsDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialogTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_ads);
    }
}
