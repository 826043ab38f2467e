/*
 * Binds a RelativeLayout root holding two FrameLayouts, found by the ids flMyAdsTemplate and
 * flShimmering and stored as bannerView and loadingLayout. bind() is the only way to build it from
 * a view. There is no inflate method, and the public constructor also accepts the three views
 * directly.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBannerControlBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout bannerView;

  public final FrameLayout loadingLayout;

  public LayoutBannerControlBinding(RelativeLayout rootView,
      FrameLayout bannerView, FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.loadingLayout = loadingLayout;
  }

  public static LayoutBannerControlBinding bind(View rootView) {
    // id is reassigned before each lookup, so the error names the one that failed. A missing
    // bannerView reports flMyAdsTemplate, and a missing loadingLayout reports flShimmering.
    int id = R.id.flMyAdsTemplate;
    FrameLayout bannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flMyAdsTemplate);
    if (bannerView != null) {
      id = R.id.flShimmering;
      FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flShimmering);
      if (loadingLayout != null) {
        // The root is cast to RelativeLayout; any other root type throws ClassCastException.
        return new LayoutBannerControlBinding((RelativeLayout) rootView, bannerView,
            loadingLayout);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Returns the RelativeLayout root, typed as View.
    return rootView;
  }
}
