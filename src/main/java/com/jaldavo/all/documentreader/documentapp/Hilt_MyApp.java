/*
 * Application base class that owns the singleton component manager. It makes sure the component
 * exists before the ads application's own onCreate runs.
 */
package com.jaldavo.all.documentreader.documentapp;

import com.nlbn.ads.util.AdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

abstract class Hilt_MyApp extends AdsApplication implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new Hilt_MyApp$1());

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    // The flag is set first, so this step runs at most once per instance, even if onCreate is
    // called again.
    if (!injected) {
      injected = true;
      // The cast holds because SingletonC implements MyApp_GeneratedInjector.
      MyApp_GeneratedInjector injector = (MyApp_GeneratedInjector) componentManager.generatedComponent();
      // MyApp has no injected members; the component only has to exist
      Objects.requireNonNull(injector);
    }
    super.onCreate();
  }
}
