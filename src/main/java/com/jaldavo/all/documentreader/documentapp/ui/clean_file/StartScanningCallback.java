/*
 * Acts as a one-argument Kotlin callback that starts loading the clean-file categories by
 * launching LoadCategoriesBlock in the activity's lifecycleScope, so the coroutine is cancelled
 * when the activity is destroyed.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartScanningCallback implements Function1 {
    public final CleanJunkActivity activity;
    public final List items;

    public StartScanningCallback(CleanJunkActivity cleanJunkActivity, List list) {
        this.activity = cleanJunkActivity;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Boolean argument must be non-null; its value is not otherwise read here.
        Objects.requireNonNull((Boolean) obj);
        CleanJunkActivity cleanJunkActivity = this.activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cleanJunkActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCategoriesBlock(cleanJunkActivity, this.items));
        return Unit.INSTANCE;
    }
}
