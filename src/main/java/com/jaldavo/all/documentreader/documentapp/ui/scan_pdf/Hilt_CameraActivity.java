/*
 * Base class that connects a ViewBinding activity to Hilt. Its constructor registers a listener
 * that injects once through a lazily built ActivityComponentManager, which also supplies the
 * SavedStateHandleHolder. onCreate fetches that holder only when the Application is a Hilt
 * GeneratedComponentManager, and onDestroy clears it. The default ViewModel factory is wrapped so
 * that Hilt can create ViewModels for this activity.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.viewbinding.ViewBinding;

import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CameraActivity<VB extends ViewBinding> extends BaseActivityV2<VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Read and set by Hilt_CameraActivity$1 so that injection runs at most once per activity
     * instance.
     */
    public boolean injected = false;

    public Hilt_CameraActivity() {
        // Registered in the constructor so the listener is in place before the context-available
        // event fires.
        addOnContextAvailableListener(new Hilt_CameraActivity$1((CameraActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
