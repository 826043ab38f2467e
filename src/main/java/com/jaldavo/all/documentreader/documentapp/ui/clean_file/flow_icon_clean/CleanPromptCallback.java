/*
 * Handles a Boolean result by asking the clean-center activity to show a native ad and then
 * continue through GotoCleanJunkCallback. The ad flag it passes is true only when both the
 * incoming value and AdsConfig.nativeExitEnabled are true.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CleanPromptCallback implements Function1 {
    public final CleanCenterActivity activity;

    public CleanPromptCallback(CleanCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing makes a null argument throw NullPointerException, and the value is only ever
        // used combined with AdsConfig.nativeExitEnabled.
        boolean boolValue = (Boolean) value;
        CleanCenterActivity cleanCenterActivity = this.activity;
        cleanCenterActivity.showNativeAd(boolValue && AdsConfig.nativeExitEnabled, CollectionsKt.listOf(cleanCenterActivity.getString(R.string.native_clean_center)), true, new GotoCleanJunkCallback(cleanCenterActivity));
        return Unit.INSTANCE;
    }
}
