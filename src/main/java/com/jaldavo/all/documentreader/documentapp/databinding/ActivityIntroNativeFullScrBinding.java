/*
 * View binding for the intro native full-screen layout: a ConstraintLayout root with one required
 * ViewPager2 child. Both inflate overloads go through bind(), which finds the pager by id and
 * constructs the binding. If the pager is absent, bind() throws NullPointerException carrying the
 * pager id's resource name.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityIntroNativeFullScrBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPager2 pager;

  private ActivityIntroNativeFullScrBinding(ConstraintLayout rootView, ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroNativeFullScrBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  public static ActivityIntroNativeFullScrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the manual addView below does that instead. attachToParent
    // set to true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro_native_full_scr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroNativeFullScrBinding bind(View rootView) {
    int id;
    // id is set before the lookup, so after a break it names the missing pager for the message
    // below.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout.
      return new ActivityIntroNativeFullScrBinding((ConstraintLayout) rootView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
