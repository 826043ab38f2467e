/*
 * Runs Hilt injection for ChooseImageActivity on the first context-available event. It skips when
 * the injected flag is already set; otherwise it sets the flag and casts the activity component to
 * ChooseImageActivity_GeneratedInjector.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ChooseImageActivity$1 implements OnContextAvailableListener {
  public final Hilt_ChooseImageActivity activity;

  public Hilt_ChooseImageActivity$1(ChooseImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (this.activity.injected) {
      return;
    }
    // The flag is set before the component is fetched, so a later context-available event on the
    // same activity returns at the check above.
    this.activity.injected = true;
    ChooseImageActivity_GeneratedInjector injector =
        (ChooseImageActivity_GeneratedInjector) this.activity.generatedComponent();
    ChooseImageActivity activity = (ChooseImageActivity) this.activity;
    // This throws NullPointerException if generatedComponent() returned null; no members are injected.
    injector.getClass();
  }
}
