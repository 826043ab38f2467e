/*
 * Base activity for IntroNativeFullScrActivity that owns one ActivityComponentManager per
 * activity, built lazily and shared by generatedComponent and onCreate. It wraps the default
 * ViewModel factory and, when the application is a GeneratedComponentManager, takes a
 * SavedStateHandleHolder in onCreate and clears it in onDestroy. The holder is fetched only after
 * BaseBindingActivity.onCreate has already run initArgs, initView and initListeners.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import androidx.viewbinding.ViewBinding;

import com.jaldavo.all.documentreader.documentapp.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for IntroNativeFullScrActivity. The constructor casts this to that class, so no other subclass can
 * use it.
 */
public abstract class Hilt_IntroNativeFullScrActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread skipping the lock never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_IntroNativeFullScrActivity() {
    // The listener runs once the context is available, which happens inside super.onCreate, before
    // the holder below is set.
    addOnContextAvailableListener(new Hilt_IntroNativeFullScrActivity$1((IntroNativeFullScrActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock after the first call. The inner one stops two threads that
    // both passed the outer check from each building a manager.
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
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With any other application class the holder stays null, which onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets this activity's default ViewModel creation extras.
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
    // The library factory is given the superclass factory so it can build on it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
