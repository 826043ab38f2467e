/*
 * Entry point installed in ActivityComponent whose single method injects an
 * IntroNativeFullScrActivity; the activity's context listener casts the component to it.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntroNativeFullScrActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntroNativeFullScrActivity_GeneratedInjector {
  /**
   * Called at most once per activity instance, after the injected flag is set.
   */
  void injectIntroNativeFullScrActivity(IntroNativeFullScrActivity introNativeFullScrActivity);
}
