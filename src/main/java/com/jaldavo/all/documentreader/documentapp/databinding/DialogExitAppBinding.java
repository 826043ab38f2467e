package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a view tree built elsewhere. getRoot returns the ConstraintLayout given to the
 * constructor, and the two frames are exposed as fields.
 */
public final class DialogExitAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public DialogExitAppBinding(ConstraintLayout rootView,
      FrameLayout firstFrame, FrameLayout secondFrame,
      TextView txtCancel, TextView txtExit) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
