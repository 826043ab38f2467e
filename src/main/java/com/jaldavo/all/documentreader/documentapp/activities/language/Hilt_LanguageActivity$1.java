/*
 * Injects LanguageActivity once its context is available. The first callback sets the activity's
 * injected flag, gets the component that componentManager lazily creates, casts it to the
 * entry-point interface and injects the activity. Later callbacks return at once.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LanguageActivity$1 implements OnContextAvailableListener {
  public final Hilt_LanguageActivity activity;

  public Hilt_LanguageActivity$1(LanguageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Guard so repeated context callbacks inject only once for each activity instance.
    if (this.activity.injected) {
      return;
    }
    this.activity.injected = true;
    LanguageActivity_GeneratedInjector injector =
        (LanguageActivity_GeneratedInjector) this.activity.generatedComponent();
    injector.injectLanguageActivity((LanguageActivity) this.activity);
  }
}
