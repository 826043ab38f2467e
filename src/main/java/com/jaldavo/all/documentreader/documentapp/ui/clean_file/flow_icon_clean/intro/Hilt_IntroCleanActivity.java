/*
 * Supplies Hilt wiring for IntroCleanActivity. The constructor registers a context listener that
 * injects the activity, and componentManager lazily builds one ActivityComponentManager shared by
 * injection and generatedComponent. onCreate and onDestroy set up and clear the
 * SavedStateHandleHolder used for view models, and getDefaultViewModelProviderFactory routes
 * view-model creation through Hilt's activity factory.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro;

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

public abstract class Hilt_IntroCleanActivity<VB extends ViewBinding> extends BaseActivityV2<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor guarding the lazy creation of componentManager.
     */
    public final Object lock;
    /**
     * Set in onCreate only when the application is a Hilt component holder, and stays null
     * otherwise.
     */
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Written by the context listener to keep injection from running twice.
     */
    public boolean injected;

    public Hilt_IntroCleanActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registering here means injection runs as soon as the context becomes available, without
        // an explicit call.
        addOnContextAvailableListener(new Hilt_IntroCleanActivity$1((IntroCleanActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both passed the first check from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A non-Hilt application skips this block, leaving savedStateHolder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder sm = componentManager().getSavedStateHandleHolder();
            this.savedStateHolder = sm;

            // Only a holder reported as invalid gets the default creation extras.
            if (sm.isInvalid()) {
                this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHolder;
        // Null when onCreate skipped the Hilt branch.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models can be built from the Hilt component, with
        // the inherited factory handed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
