/*
 * Injects IntroNativeFullScrActivity once its context is available. The activity's injected flag
 * makes later callbacks return at once. The first callback gets the activity's component, which
 * componentManager creates on first use, casts it to the entry-point interface and injects the
 * activity through it.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_IntroNativeFullScrActivity$1 implements OnContextAvailableListener {
  public final Hilt_IntroNativeFullScrActivity activity;

  public Hilt_IntroNativeFullScrActivity$1(IntroNativeFullScrActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Guard so repeated context callbacks inject only once for each activity instance.
    if (this.activity.injected) {
      return;
    }
    this.activity.injected = true;
    IntroNativeFullScrActivity_GeneratedInjector injector =
        (IntroNativeFullScrActivity_GeneratedInjector) this.activity.generatedComponent();
    injector.injectIntroNativeFullScrActivity((IntroNativeFullScrActivity) this.activity);
  }
}
