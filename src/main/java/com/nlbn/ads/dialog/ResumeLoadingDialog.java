/*
 * Dialog built from an Activity with the app's alert dialog theme; onCreate sets the
 * resume-loading layout as its content and adds no other behaviour.
 */
package com.nlbn.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jaldavo.all.documentreader.documentapp.R;

public class ResumeLoadingDialog extends Dialog {
    public ResumeLoadingDialog(@NonNull Activity activity) {
        super(activity, R.style.MyAlertDialogTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_resume_loading);
    }
}
