package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

/**
 * View references for the file selection screen, set once in the constructor.
 */
public abstract class ActivitySelectBinding extends ViewDataBinding {
   public static final int DEFAULT_MODE = 0;
   public final View emptyView;
   public final ImageView filterIcon;
   public final ImageView sortIcon;
   public final AppCompatImageView searchIcon;
   public final AppCompatImageView menuIcon;
   public final AppCompatImageView optionIcon;
   public final LinearLayout topLayout;
   public final LinearLayout footerLayout;
   public final LinearLayout headerLayout;
   public final ProgressBar loadingBar;
   public final EmptyRecyclerView fileList;
   public final AppCompatTextView actionText;
   public final AppCompatTextView recentCount;
   public final AppCompatTextView recentTitle;
   public final TextView titleText;

   /**
    * Arguments must follow field order. Three AppCompatImageViews, three LinearLayouts and three
    * AppCompatTextViews share types, so a swap compiles but binds the wrong view.
    */
   public ActivitySelectBinding(Object bindingComponent, View root, View emptyView, ImageView filterIcon, ImageView sortIcon, AppCompatImageView searchIcon, AppCompatImageView menuIcon, AppCompatImageView optionIcon, LinearLayout topLayout, LinearLayout footerLayout, LinearLayout headerLayout, ProgressBar loadingBar, EmptyRecyclerView fileList, AppCompatTextView actionText, AppCompatTextView recentCount, AppCompatTextView recentTitle, TextView titleText) {
      // Local field count of zero.
      super(bindingComponent, root, 0);
      this.emptyView = emptyView;
      this.filterIcon = filterIcon;
      this.sortIcon = sortIcon;
      this.searchIcon = searchIcon;
      this.menuIcon = menuIcon;
      this.optionIcon = optionIcon;
      this.topLayout = topLayout;
      this.footerLayout = footerLayout;
      this.headerLayout = headerLayout;
      this.loadingBar = loadingBar;
      this.fileList = fileList;
      this.actionText = actionText;
      this.recentCount = recentCount;
      this.recentTitle = recentTitle;
      this.titleText = titleText;
   }
}
