/*
 * Listener that a FileViewActivity registers on itself, so that the first available context
 * triggers its one-time component lookup.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FileViewActivity$1 implements OnContextAvailableListener {
  public Hilt_FileViewActivity$1(FileViewActivity activity) {
    this.activity = activity;
  }

  public final Hilt_FileViewActivity activity;

  // Runs the injector once, when the activity first gets a context.
  @Override
  public final void onContextAvailable(Context context) {
    // The flag is stored on the activity, so a later callback for the same instance skips the
    // lookup.
    if (!activity.injected) {
      activity.injected = true;
      ((FileViewActivity_GeneratedInjector) activity.generatedComponent()).getClass();
    }
  }
}
