/*
 * Runs dependency injection for IntroCleanActivity once, when the activity's context becomes
 * available.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_IntroCleanActivity$1 implements OnContextAvailableListener {
    public final Hilt_IntroCleanActivity activity;

    public Hilt_IntroCleanActivity$1(IntroCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_IntroCleanActivity activity = this.activity;
        // Setting the flag before injecting makes every later callback a no-op.
        if (!activity.injected) {
            activity.injected = true;
            ((IntroCleanActivity_GeneratedInjector) activity.generatedComponent()).injectIntroCleanActivity((IntroCleanActivity) activity);
        }
    }

}
