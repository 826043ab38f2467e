/*
 * Declares the splash screen's view handles. The constructor only stores them and tells the base
 * class there are no observed local fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.views.custom.SeekbarSplashView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
   public final FrameLayout rootContainer;
   public final ConstraintLayout ctlSplash;
   public final RelativeLayout logoLayout;
   /**
    * Filled by the concrete subclass from the view with id progressLayout.
    */
   public final RelativeLayout rlBanner;
   public final SeekbarSplashView seekBar;
   /**
    * Typed as a plain View; the concrete subclass fills it from the view with id bannerControl.
    */
   public final View overlay;
   public final AppCompatTextView skipText;
   public final TextView versionText;
   public final AppCompatTextView titleText;
   /**
    * Also a plain View, filled by the concrete subclass from the view with id dividerView.
    */
   public final View view;

   /**
    * Arguments follow field order. overlay and view are both plain Views, and skipText and
    * titleText share a type, so a swap compiles but binds the wrong view.
    */
   public ActivitySplashBinding(Object bindingComponent, View root, FrameLayout rootContainer, ConstraintLayout ctlSplash, RelativeLayout logoLayout, RelativeLayout rlBanner, SeekbarSplashView seekBar, View overlay, AppCompatTextView skipText, TextView versionText, AppCompatTextView titleText, View view) {
      super(bindingComponent, root, 0);
      this.rootContainer = rootContainer;
      this.ctlSplash = ctlSplash;
      this.logoLayout = logoLayout;
      this.rlBanner = rlBanner;
      this.seekBar = seekBar;
      this.overlay = overlay;
      this.skipText = skipText;
      this.versionText = versionText;
      this.titleText = titleText;
      this.view = view;
   }
}
