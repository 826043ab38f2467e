/*
 * Holds typed references to the onboarding screen's views, plus an onboarding presenter that only
 * a concrete subclass can set. The constructor stores each view it receives in the declared order.
 * Four parameters share the AppCompatImageView type, so a swapped call still compiles. The base
 * class is told of one observed local field.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnboardingPresenter;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
   /**
    * Written by a subclass's setPresenter and null until then. getPresenter returns it unchanged.
    */
   protected OnboardingPresenter mPresenter;
   public final AppCompatImageView backButton;
   public final AppCompatImageView nextButton;
   public final AppCompatImageView imageView;
   public final AppCompatImageView imageView2;
   public final FrameLayout pageContainer;
   public final RelativeLayout rlNative;
   public final AppCompatTextView skipButton;
   public final View vTrans;
   public final ViewPager2 viewPager;

   public ActivityOnboardingBinding(Object bindingComponent, View root, AppCompatImageView backButton, AppCompatImageView nextButton, AppCompatImageView imageView, AppCompatImageView imageView2, FrameLayout pageContainer, RelativeLayout rlNative, AppCompatTextView skipButton, View vTrans, ViewPager2 viewPager) {
      super(bindingComponent, root, 1);
      this.backButton = backButton;
      this.nextButton = nextButton;
      this.imageView = imageView;
      this.imageView2 = imageView2;
      this.pageContainer = pageContainer;
      this.rlNative = rlNative;
      this.skipButton = skipButton;
      this.vTrans = vTrans;
      this.viewPager = viewPager;
   }

   /**
    * Abstract, so storing the presenter and any follow-up work are left to the subclass.
    */
   public abstract void setPresenter(OnboardingPresenter presenter);

   public OnboardingPresenter getPresenter() {
      return this.mPresenter;
   }
}
