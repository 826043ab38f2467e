/*
 * Declares view handles for the file-selection layout and a static factory that inflates it. The
 * constructor only stores the references in declared order. Several arguments share a type (three
 * AppCompatImageView, three LinearLayout, three AppCompatTextView), so a swapped call compiles but
 * binds the wrong view. The base class is told there are no observed local fields.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

public abstract class ActivitySelectBinding extends ViewDataBinding {
   public static final int DEFAULT_MODE = 0;
   /**
    * Typed as a plain View, so callers must cast it to reach anything more specific.
    */
   public final View emptyView;
   public final ImageView backImage;
   public final ImageView filterIcon;
   public final AppCompatImageView searchIcon;
   public final AppCompatImageView menuIcon;
   public final AppCompatImageView optionIcon;
   public final LinearLayout topLayout;
   public final LinearLayout footerLayout;
   public final LinearLayout headerLayout;
   public final ProgressBar loadingBar;
   public final EmptyRecyclerView fileList;
   public final AppCompatTextView actionText;
   /**
    * Filled by the subclass from the view with id recentCount rather than one named countText.
    */
   public final AppCompatTextView countText;
   public final AppCompatTextView recentTitle;
   public final TextView titleText;

   public ActivitySelectBinding(Object bindingComponent, View root, View emptyView, ImageView backImage, ImageView filterIcon, AppCompatImageView searchIcon, AppCompatImageView menuIcon, AppCompatImageView optionIcon, LinearLayout topLayout, LinearLayout footerLayout, LinearLayout headerLayout, ProgressBar loadingBar, EmptyRecyclerView fileList, AppCompatTextView actionText, AppCompatTextView countText, AppCompatTextView recentTitle, TextView titleText) {
      super(bindingComponent, root, 0);
      this.emptyView = emptyView;
      this.backImage = backImage;
      this.filterIcon = filterIcon;
      this.searchIcon = searchIcon;
      this.menuIcon = menuIcon;
      this.optionIcon = optionIcon;
      this.topLayout = topLayout;
      this.footerLayout = footerLayout;
      this.headerLayout = headerLayout;
      this.loadingBar = loadingBar;
      this.fileList = fileList;
      this.actionText = actionText;
      this.countText = countText;
      this.recentTitle = recentTitle;
      this.titleText = titleText;
   }

   /**
    * Inflates without a parent and without attaching, using the default binding component. The
    * caller must add getRoot() to a hierarchy itself, and the library supplies the concrete
    * subclass.
    */
   public static ActivitySelectBinding inflate(LayoutInflater inflater) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select, null, false, DataBindingUtil.getDefaultComponent());
   }
}
