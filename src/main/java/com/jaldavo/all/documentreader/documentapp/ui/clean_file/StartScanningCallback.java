package com.jaldavo.all.documentreader.documentapp.ui.clean_file;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class StartScanningCallback implements Function1 {
    public final CleanJunkActivity activity;
    public final List items;

    public StartScanningCallback(CleanJunkActivity cleanJunkActivity, List list) {
        this.activity = cleanJunkActivity;
        this.items = list;
    }

    @Override
    public final Object h(Object obj) {
        ((Boolean) obj).getClass();
        CleanJunkActivity cleanJunkActivity = this.activity;
        // Scanning is started with the item list captured when this callback was built.
        BuildersKt.b(LifecycleOwnerKt.a(cleanJunkActivity), null, null, new CleanJunkActivity$startScanning$1$1$1$1(cleanJunkActivity, this.items, null), 3);
        return Unit.a;
    }
}
