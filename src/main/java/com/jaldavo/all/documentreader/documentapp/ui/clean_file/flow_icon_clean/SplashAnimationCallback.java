/*
 * Picks the next splash step by connectivity. Online, it launches RemoteConfigRouteBlock as a
 * coroutine on the IO dispatcher. Offline, it posts SplashRouteAction with code 0 to the main
 * thread after 1500 ms.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean;

import android.os.Handler;
import android.os.Looper;

import com.jaldavo.all.documentreader.documentapp.util.ContextUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SplashAnimationCallback implements Function0 {
    public final SplashCleanActivity activity;

    public SplashAnimationCallback(SplashCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = SplashCleanActivity.ZERO;
        SplashCleanActivity splashCleanActivity = this.activity;
        long j = 1500;
        // The online path adds no fixed delay here, so any waiting is up to
        // RemoteConfigRouteBlock.
        if (ContextUtilsKt.isNetworkConnected(splashCleanActivity)) {
            // A fresh CoroutineScope is built on each call, started with the default mode and no
            // extra context elements.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteConfigRouteBlock(splashCleanActivity));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRouteAction(splashCleanActivity, 0), j);
        }
        return Unit.INSTANCE;
    }
}
