package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.custom_view.StoragePieChartView;

/**
 * Thirteen views handed over by position; many share a type, so a swapped argument still compiles
 * and binds the wrong view.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
  public final TextView titleView;

  public final StoragePieChartView storageChart;

  public final ConstraintLayout convertLayout;

  public final ConstraintLayout favoriteLayout;

  public final ConstraintLayout recentLayout;

  public final ConstraintLayout scanLayout;

  public final ConstraintLayout settingsLayout;

  public final ConstraintLayout storageLayout;

  public final ConstraintLayout trashLayout;

  public final FrameLayout adContainer;

  public final FrameLayout bannerContainer;

  /**
   * storageSizeText and storageUsedText are both TextViews, so only their constructor position
   * tells them apart.
   */
  public final TextView storageSizeText;

  public final TextView storageUsedText;

  public FragmentToolBinding(Object _bindingComponent, View _root, TextView titleView,
      StoragePieChartView storageChart, ConstraintLayout convertLayout,
      ConstraintLayout favoriteLayout, ConstraintLayout recentLayout, ConstraintLayout scanLayout,
      ConstraintLayout settingsLayout, ConstraintLayout storageLayout, ConstraintLayout trashLayout,
      FrameLayout adContainer, FrameLayout bannerContainer, TextView storageSizeText,
      TextView storageUsedText) {
    // Fields are final and assigned once; the subclass resolves the views before this call.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.storageChart = storageChart;
    this.convertLayout = convertLayout;
    this.favoriteLayout = favoriteLayout;
    this.recentLayout = recentLayout;
    this.scanLayout = scanLayout;
    this.settingsLayout = settingsLayout;
    this.storageLayout = storageLayout;
    this.trashLayout = trashLayout;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.storageSizeText = storageSizeText;
    this.storageUsedText = storageUsedText;
  }
}
