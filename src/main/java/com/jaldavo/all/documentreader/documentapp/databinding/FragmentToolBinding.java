/*
 * Abstract base for the tools screen layout binding. It exposes thirteen views as public final
 * fields, each assigned once in the constructor. It declares no observable local fields, and the
 * subclass decides which layout view goes into each field.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.custom_view.StoragePieChartView;

public abstract class FragmentToolBinding extends ViewDataBinding {
  public final TextView btnCleanUp;

  public final StoragePieChartView storageChart;

  public final ConstraintLayout ctlPDFToImageTool;

  public final ConstraintLayout ctlMergeTool;

  public final ConstraintLayout ctlSplitTool;

  public final ConstraintLayout ctlScanTool;

  public final ConstraintLayout ctlSignatureTool;

  public final ConstraintLayout ctlFileTool;

  public final ConstraintLayout ctlCleanTool;

  public final FrameLayout layoutNative;

  public final FrameLayout bannerContainer;

  public final TextView storageSizeText;

  public final TextView storageUsedText;

  /**
   * The subclass passes views by position, so reordering these parameters changes which view each
   * field receives. This gives no compile error when the types match, as the seven
   * ConstraintLayout parameters do.
   */
  public FragmentToolBinding(Object _bindingComponent, View _root, TextView btnCleanUp,
      StoragePieChartView storageChart, ConstraintLayout ctlPDFToImageTool,
      ConstraintLayout ctlMergeTool, ConstraintLayout ctlSplitTool, ConstraintLayout ctlScanTool,
      ConstraintLayout ctlSignatureTool, ConstraintLayout ctlFileTool, ConstraintLayout ctlCleanTool,
      FrameLayout layoutNative, FrameLayout bannerContainer, TextView storageSizeText,
      TextView storageUsedText) {
    // Zero local fields means no observable objects are registered for change tracking.
    super(_bindingComponent, _root, 0);
    this.btnCleanUp = btnCleanUp;
    this.storageChart = storageChart;
    this.ctlPDFToImageTool = ctlPDFToImageTool;
    this.ctlMergeTool = ctlMergeTool;
    this.ctlSplitTool = ctlSplitTool;
    this.ctlScanTool = ctlScanTool;
    this.ctlSignatureTool = ctlSignatureTool;
    this.ctlFileTool = ctlFileTool;
    this.ctlCleanTool = ctlCleanTool;
    this.layoutNative = layoutNative;
    this.bannerContainer = bannerContainer;
    this.storageSizeText = storageSizeText;
    this.storageUsedText = storageUsedText;
  }
}
