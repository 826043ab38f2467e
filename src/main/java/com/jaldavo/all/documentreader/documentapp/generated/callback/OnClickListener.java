/*
 * Turns View clicks into a Listener call that carries a fixed integer ID given at construction, so
 * one Listener can tell several views apart.
 */
package com.jaldavo.all.documentreader.documentapp.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

  public final Listener listener;

  public final int viewId;

  public OnClickListener(final Listener listener, final int viewId) {
    this.listener = listener;
    this.viewId = viewId;
  }

  @Override
  public final void onClick(final View view) {
    // The clicked View is ignored, and only the stored viewId reaches the listener.
    listener.onItemClick(viewId);
  }

  public interface Listener {

    void onItemClick(final int viewId);
  }
}
