package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.views.custom.SeekbarSplashView;

/**
 * View references for the splash screen, all final and set once in the constructor.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
   public final FrameLayout adContainer;
   public final ConstraintLayout contentLayout;
   public final RelativeLayout logoLayout;
   public final RelativeLayout progressLayout;
   public final SeekbarSplashView seekBar;
   public final View skipOverlay;
   public final AppCompatTextView skipText;
   public final TextView textView;
   public final AppCompatTextView titleText;
   public final View view;

   /**
    * Arguments follow field order. skipOverlay and view are both plain Views, and skipText and
    * titleText share a type, so a swap compiles but binds the wrong view.
    */
   public ActivitySplashBinding(Object bindingComponent, View root, FrameLayout adContainer, ConstraintLayout contentLayout, RelativeLayout logoLayout, RelativeLayout progressLayout, SeekbarSplashView seekBar, View skipOverlay, AppCompatTextView skipText, TextView textView, AppCompatTextView titleText, View view) {
      super(bindingComponent, root, 0);
      this.adContainer = adContainer;
      this.contentLayout = contentLayout;
      this.logoLayout = logoLayout;
      this.progressLayout = progressLayout;
      this.seekBar = seekBar;
      this.skipOverlay = skipOverlay;
      this.skipText = skipText;
      this.textView = textView;
      this.titleText = titleText;
      this.view = view;
   }
}
