/*
 * Binds the settings layout: six views each get their own OnClickListener callback. Every click
 * lands in onItemClick with a source id from 1 to 6 and is forwarded to the view behind the
 * current presenter. mDirtyFlags uses bit 1 for a presenter change and bit 2 for a full rebind,
 * and executeBindings attaches listeners only when bit 2 is set. Listeners read the presenter at
 * click time, so a new presenter needs no rewiring.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.activities.setting.SettingPresenter;
import com.jaldavo.all.documentreader.documentapp.activities.setting.SettingView;
import com.jaldavo.all.documentreader.documentapp.base.BasePresenter;
import com.jaldavo.all.documentreader.documentapp.generated.callback.OnClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {
   /**
    * Maps the six id-only views to slots 7 to 12. Slots 1 to 6 and the root in slot 0 are found by
    * tag.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 means the presenter changed, and bit 2 means everything must be rebound. It starts with
    * every bit set.
    */
   public long mDirtyFlags = -1L;
   public final AppCompatImageView mboundView1;
   public final RelativeLayout mboundView2;
   public final RelativeLayout mboundView3;
   public final RelativeLayout mboundView4;
   public final RelativeLayout mboundView6;
   /**
    * Callback number and source id differ by 12: mcallback13 carries id 1, up to mcallback18 with
    * id 6.
    */
   public final OnClickListener mcallback17;
   public final OnClickListener mcallback18;
   public final OnClickListener mcallback15;
   public final OnClickListener mcallback16;
   public final OnClickListener mcallback13;
   public final OnClickListener mcallback14;

   static {
      sViewsWithIds.put(R.id.optionsContainer, 7);
      sViewsWithIds.put(R.id.contactIcon, 8);
      sViewsWithIds.put(R.id.imageContact, 9);
      sViewsWithIds.put(R.id.imagePolicy, 10);
      sViewsWithIds.put(R.id.imageShare, 11);
      sViewsWithIds.put(R.id.imageReview, 12);
   }

   public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 13 slots hold indexes 0 to 12; the highest mapped view is imageReview at 12.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
   }

   private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 5 becomes rootLayout, which also gets a click listener in executeBindings.
      super(bindingComponent, root, (RelativeLayout) bindings[5]);
      // These views have ids but no fields; only their types are checked.
      AppCompatImageView contactIcon = (AppCompatImageView) bindings[8];
      AppCompatImageView imageContact = (AppCompatImageView) bindings[9];
      AppCompatImageView imageReview = (AppCompatImageView) bindings[12];
      AppCompatImageView imageShare = (AppCompatImageView) bindings[11];
      AppCompatImageView imagePolicy = (AppCompatImageView) bindings[10];
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) bindings[7];
      ((NestedScrollView) bindings[0]).setTag(null);
      // Slots 1 to 4 and 6 are kept as fields so executeBindings can attach listeners. Each tag is
      // cleared after mapping.
      this.mboundView1 = (AppCompatImageView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (RelativeLayout) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (RelativeLayout) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (RelativeLayout) bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView6 = (RelativeLayout) bindings[6];
      this.mboundView6.setTag(null);
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.mcallback17 = new OnClickListener(this, 5);
      this.mcallback18 = new OnClickListener(this, 6);
      this.mcallback15 = new OnClickListener(this, 3);
      this.mcallback16 = new OnClickListener(this, 4);
      this.mcallback13 = new OnClickListener(this, 1);
      this.mcallback14 = new OnClickListener(this, 2);
      synchronized (this) {
         // Sets only bit 2, so the first executeBindings attaches all six listeners.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   /**
    * Every case reads the presenter field at click time, so a null presenter makes the click a
    * no-op. The view from getView is cast to SettingView, which throws ClassCastException if the
    * presenter holds another view type. Example: a tap on rootLayout fires mcallback17 with id 5
    * and calls showRatingDialog once isClickAllowed returns true.
    */
   @Override
   public final void onItemClick(int sourceId) {
      switch (sourceId) {
         case 1: {
            BasePresenter presenter = this.presenter;
            if (presenter != null && presenter.isClickAllowed()) {
               ((SettingView) presenter.getView()).onSettingsRefresh();
            }
            break;
         }
         // Unlike the other cases, this one calls openLanguage without consulting isClickAllowed.
         case 2: {
            BasePresenter presenter = this.presenter;
            if (presenter != null) {
               ((SettingView) presenter.getView()).openLanguage();
            }
            break;
         }
         case 3: {
            BasePresenter presenter = this.presenter;
            if (presenter != null && presenter.isClickAllowed()) {
               ((SettingView) presenter.getView()).shareApp();
            }
            break;
         }
         case 4: {
            BasePresenter presenter = this.presenter;
            if (presenter != null && presenter.isClickAllowed()) {
               ((SettingView) presenter.getView()).openPolicy();
            }
            break;
         }
         case 5: {
            BasePresenter presenter = this.presenter;
            if (presenter != null && presenter.isClickAllowed()) {
               ((SettingView) presenter.getView()).showRatingDialog();
            }
            break;
         }
         case 6: {
            BasePresenter presenter = this.presenter;
            if (presenter != null && presenter.isClickAllowed()) {
               ((SettingView) presenter.getView()).closeToMain();
            }
            break;
         }
         default:
            break;
      }
   }

   /**
    * Reads and clears the flags in one synchronized block, so a change made during the pass sets a
    * fresh bit for the next pass.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Only a full rebind (bit 2) attaches listeners. A presenter change alone sets bit 1 and
      // skips this block.
      if ((dirtyFlags & 2L) != 0L) {
         this.mboundView1.setOnClickListener(this.mcallback13);
         this.mboundView2.setOnClickListener(this.mcallback14);
         this.mboundView3.setOnClickListener(this.mcallback15);
         this.mboundView4.setOnClickListener(this.mcallback16);
         this.mboundView6.setOnClickListener(this.mcallback18);
         this.rootLayout.setOnClickListener(this.mcallback17);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Only id 3, the presenter variable, is accepted; any other id is ignored and returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (3 == variableId) {
         this.setPresenter((SettingPresenter) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   /**
    * Stores the presenter first, then sets bit 1, notifies observers of property 3 and schedules a
    * pass. Null is stored like any other value.
    */
   @Override
   public final void setPresenter(SettingPresenter presenter) {
      this.presenter = presenter;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   /**
    * Resets to bit 2 only, so the next pass reattaches all listeners.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }
}
