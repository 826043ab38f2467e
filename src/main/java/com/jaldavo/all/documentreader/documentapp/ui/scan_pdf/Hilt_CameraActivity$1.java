/*
 * Runs Hilt injection for CameraActivity on the first context-available event. It returns early
 * when the activity's injected flag is already set; otherwise it sets the flag and casts the
 * activity component to CameraActivity_GeneratedInjector.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CameraActivity$1 implements OnContextAvailableListener {
  public final Hilt_CameraActivity activity;

  public Hilt_CameraActivity$1(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (this.activity.injected) {
      return;
    }
    // The flag is set before the component is fetched, so a repeated context-available event
    // returns at the check above.
    this.activity.injected = true;
    CameraActivity_GeneratedInjector injector =
            (CameraActivity_GeneratedInjector) this.activity.generatedComponent();
    CameraActivity activity = (CameraActivity) this.activity;
    // This throws NullPointerException if generatedComponent() returned null; no members are injected.
    injector.getClass();
  }
}
