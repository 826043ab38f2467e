/*
 * Sits under PdfViewActivity and connects it to Hilt. A context listener registered in the
 * constructor triggers the component lookup on the first context, and componentManager() creates
 * the activity component manager lazily. onCreate passes the default view-model creation extras to
 * the saved-state holder when it is invalid, and onDestroy clears that holder. The default
 * view-model factory is Hilt's activity factory wrapped around the inherited one.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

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

abstract class Hilt_PdfViewActivity<VB extends ViewBinding> extends BaseActivityV2<VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PdfViewActivity() {
    // Only a PdfViewActivity may extend this class; any other subclass throws ClassCastException
    // at this cast.
    addOnContextAvailableListener(new Hilt_PdfViewActivity$1((PdfViewActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids taking the lock once the manager exists,
    // and the second check inside the lock stops two threads from each creating one.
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
    // Short-circuiting means the holder is fetched and stored only when the application is a Hilt
    // component holder.
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null if onCreate never fetched a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
