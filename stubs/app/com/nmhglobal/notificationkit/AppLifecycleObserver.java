// Stand-in for the notification kit's AppLifecycleObserver (the kit is not served).
// MyApp adds it to the process lifecycle; it reacts to nothing.
package com.nmhglobal.notificationkit;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;

public class AppLifecycleObserver implements DefaultLifecycleObserver {
    public AppLifecycleObserver(Context context) {
    }
}
