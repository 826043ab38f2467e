/*
 * Resolves the app's layout resource ids to generated binding classes in two steps. A
 * SparseIntArray turns an R.layout id into a local number from 1 to 27, and a switch on that
 * number checks the root view's tag before building the binding. InnerLayoutIdLookup maps a tag
 * string back to its layout id. Unknown ids give null and unknown tags give 0, while
 * collectDependencies adds the base-adapters mapper to the merged lookup.
 */
package com.jaldavo.all.documentreader.documentapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavo.all.documentreader.documentapp.databinding.ActivityAppBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityCameraBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityChooseImageBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityListFileBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityListPdfFileBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityListPdfSignBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityOnboardingBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPdfViewBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPermissionBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySelectBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySettingBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySplashBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySplashCleanBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.DialogRatingBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.DialogUpdateAppBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentHome2BindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentNoPermissionNewBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentRecentBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentRecyclerBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentToolBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileImportBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileMergeBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileSelectBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileSplitBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemListSignatureBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemOnboardingBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its *BindingImpl. The layout's root carries the tag
 * "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers, one per layout. They must be distinct and above zero, since SparseIntArray.get
   * returns 0 for a missing id and getDataBinder treats 0 as not handled here.
   */
  private static final int LAYOUT_ACTIVITYAPP = 1;
  private static final int LAYOUT_ACTIVITYCAMERA = 2;
  private static final int LAYOUT_ACTIVITYCHOOSEIMAGE = 3;
  private static final int LAYOUT_ACTIVITYLISTFILE = 4;
  private static final int LAYOUT_ACTIVITYLISTPDFFILE = 5;
  private static final int LAYOUT_ACTIVITYLISTPDFSIGN = 6;
  private static final int LAYOUT_ACTIVITYONBOARDING = 7;
  private static final int LAYOUT_ACTIVITYPDFVIEW = 8;
  private static final int LAYOUT_ACTIVITYPERMISSION = 9;
  private static final int LAYOUT_ACTIVITYSETTING = 10;
  private static final int LAYOUT_ACTIVITYSPLASH = 11;
  private static final int LAYOUT_ACTIVITYSPLASHCLEAN = 12;
  /**
   * Dialog layouts share the numbering with activities and fragments, so one mapper covers every
   * layout kind.
   */
  private static final int LAYOUT_DIALOGRATING = 13;
  private static final int LAYOUT_DIALOGUPDATEAPP = 14;
  private static final int LAYOUT_FRAGMENTHOME2 = 15;
  private static final int LAYOUT_FRAGMENTNOPERMISSIONNEW = 16;
  private static final int LAYOUT_FRAGMENTRECENT = 17;
  private static final int LAYOUT_FRAGMENTRECYCLER = 18;
  private static final int LAYOUT_FRAGMENTTOOL = 19;
  private static final int LAYOUT_ITEMFILEIMPORT = 20;
  private static final int LAYOUT_ITEMFILEMERGE = 21;
  private static final int LAYOUT_ITEMFILESELECT = 22;
  private static final int LAYOUT_ITEMFILESPLIT = 23;
  private static final int LAYOUT_ITEMLISTSIGNATURE = 24;
  /**
   * The numbering is not alphabetical; only the pairing of each number with its case label below
   * matters.
   */
  private static final int LAYOUT_ALLBASERECYCLERVIEWITEM = 25;
  private static final int LAYOUT_ITEMRECYCLERVIEW = 26;
  /**
   * 27 is the highest number, matching the 27-entry capacity below.
   */
  private static final int LAYOUT_ACTIVITYSELECT = 27;

  /**
   * Sized for the 27 layouts. A new layout needs a constant, a put here, a case in getDataBinder
   * and a tag in InnerLayoutIdLookup, or one of the lookups misses it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Keyed by R.layout ids from the app's R class, which the build writes from the linked
    // resources, so the keys are whatever ids that link assigned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app, LAYOUT_ACTIVITYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_image, LAYOUT_ACTIVITYCHOOSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_file, LAYOUT_ACTIVITYLISTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_pdf_file, LAYOUT_ACTIVITYLISTPDFFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_pdf_sign, LAYOUT_ACTIVITYLISTPDFSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_clean, LAYOUT_ACTIVITYSPLASHCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    // Each put must use the R.layout field of the layout its constant names; a crossed pair would
    // send one layout's view to another's case and fail that case's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_permission_new, LAYOUT_FRAGMENTNOPERMISSIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_import, LAYOUT_ITEMFILEIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_merge, LAYOUT_ITEMFILEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_select, LAYOUT_ITEMFILESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_split, LAYOUT_ITEMFILESPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_signature, LAYOUT_ITEMLISTSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_base_recyclerview_item, LAYOUT_ALLBASERECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view, LAYOUT_ITEMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select, LAYOUT_ACTIVITYSELECT);
  }

  /**
   * Looks up the local number, requires a non-null root tag, and builds the binding only when the
   * tag equals "layout/<name>_0" for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside the table, such as a library layout, gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only after this test, so an untagged view of a layout unknown here
    // returns null rather than throwing.
    if (localizedLayoutId > 0) {
      // getTag reads the view's single untyped tag, not a keyed one; that is where the tag string
      // is expected.
      final Object tag = view.getTag();
      // Any known layout whose root has no tag fails here before its case is reached.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares with equals on the String literal, so a tag of another type never
      // matches and throws.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYAPP: {
          // activity_app tagged "layout/activity_app_0" gives an ActivityAppBindingImpl, and any
          // other tag throws.
          if ("layout/activity_app_0".equals(tag)) {
            return new ActivityAppBindingImpl(component, view);
          }
          // The message names the layout expected and the tag found; a camera root reaching this
          // case would report "Received: layout/activity_camera_0".
          throw new IllegalArgumentException("The tag for activity_app is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCHOOSEIMAGE: {
          if ("layout/activity_choose_image_0".equals(tag)) {
            return new ActivityChooseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_image is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLISTFILE: {
          if ("layout/activity_list_file_0".equals(tag)) {
            return new ActivityListFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_file is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLISTPDFFILE: {
          if ("layout/activity_list_pdf_file_0".equals(tag)) {
            return new ActivityListPdfFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_pdf_file is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLISTPDFSIGN: {
          if ("layout/activity_list_pdf_sign_0".equals(tag)) {
            return new ActivityListPdfSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_pdf_sign is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            // activity_onboarding gets ActivityOnboardingBindingImpl, while
            // ItemOnboardingBindingImpl is built for a different layout in case 25.
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_splash and activity_splash_clean are separate layouts with separate numbers,
        // tags and bindings; the extra word must appear in all three.
        case LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSPLASHCLEAN: {
          if ("layout/activity_splash_clean_0".equals(tag)) {
            return new ActivitySplashCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_clean is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRATING: {
          // Dialog bindings are built the same way as activity ones, on the dialog layout's root
          // view.
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGUPDATEAPP: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new DialogUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOME2: {
          if ("layout/fragment_home2_0".equals(tag)) {
            return new FragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTNOPERMISSIONNEW: {
          if ("layout/fragment_no_permission_new_0".equals(tag)) {
            return new FragmentNoPermissionNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_permission_new is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTRECENT: {
          if ("layout/fragment_recent_0".equals(tag)) {
            return new FragmentRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTOOL: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFILEIMPORT: {
          if ("layout/item_file_import_0".equals(tag)) {
            return new ItemFileImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_import is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFILEMERGE: {
          if ("layout/item_file_merge_0".equals(tag)) {
            return new ItemFileMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_merge is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFILESELECT: {
          if ("layout/item_file_select_0".equals(tag)) {
            return new ItemFileSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_select is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFILESPLIT: {
          if ("layout/item_file_split_0".equals(tag)) {
            return new ItemFileSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_split is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLISTSIGNATURE: {
          if ("layout/item_list_signature_0".equals(tag)) {
            return new ItemListSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_signature is invalid. Received: " + tag);
        }
        case LAYOUT_ALLBASERECYCLERVIEWITEM: {
          if ("layout/all_base_recyclerview_item_0".equals(tag)) {
            // all_base_recyclerview_item is bound by ItemOnboardingBindingImpl, so a search for a
            // binding named after this layout finds none.
            return new ItemOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_base_recyclerview_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMRECYCLERVIEW: {
          if ("layout/item_recycler_view_0".equals(tag)) {
            // Likewise, item_recycler_view is bound by ItemPermissionBindingImpl.
            return new ItemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_view is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSELECT: {
          if ("layout/activity_select_0".equals(tag)) {
            return new ActivitySelectBindingImpl(component, view);
          }
          // The last case. A local number in the table with no case here would fall out of the
          // switch and return null despite a valid tag.
          throw new IllegalArgumentException("The tag for activity_select is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper has no binding for the id.
    return null;
  }

  /**
   * Returns null for every id, so this mapper never builds a binding from a views array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root.
    return null;
  }

  /**
   * Turns a root tag back into its layout id, so "layout/fragment_tool_0" gives
   * R.layout.fragment_tool; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use here loads InnerLayoutIdLookup and runs its static block, so the 27-entry map
    // is built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns 0 instead of unboxing null into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists the base-adapters mapper as a dependency so the merged lookup asks it too; the list
   * holds that one mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag strings. Each must equal the one its case in getDataBinder compares against, or
   * getLayoutId and getDataBinder disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 27 for the 27 tags; the HashMap grows past its load factor, so this is a sizing
     * hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Tag keys end in _0 as the switch expects, so "layout/activity_app_0" maps to
      // R.layout.activity_app.
      sKeys.put("layout/activity_app_0", R.layout.activity_app);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_choose_image_0", R.layout.activity_choose_image);
      sKeys.put("layout/activity_list_file_0", R.layout.activity_list_file);
      sKeys.put("layout/activity_list_pdf_file_0", R.layout.activity_list_pdf_file);
      sKeys.put("layout/activity_list_pdf_sign_0", R.layout.activity_list_pdf_sign);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_clean_0", R.layout.activity_splash_clean);
      sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
      sKeys.put("layout/dialog_update_app_0", R.layout.dialog_update_app);
      sKeys.put("layout/fragment_home2_0", R.layout.fragment_home2);
      sKeys.put("layout/fragment_no_permission_new_0", R.layout.fragment_no_permission_new);
      sKeys.put("layout/fragment_recent_0", R.layout.fragment_recent);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/item_file_import_0", R.layout.item_file_import);
      sKeys.put("layout/item_file_merge_0", R.layout.item_file_merge);
      sKeys.put("layout/item_file_select_0", R.layout.item_file_select);
      sKeys.put("layout/item_file_split_0", R.layout.item_file_split);
      sKeys.put("layout/item_list_signature_0", R.layout.item_list_signature);
      // all_base_recyclerview_item and item_recycler_view are looked up here by their own layout
      // names, even though their bindings are named after other layouts.
      sKeys.put("layout/all_base_recyclerview_item_0", R.layout.all_base_recyclerview_item);
      sKeys.put("layout/item_recycler_view_0", R.layout.item_recycler_view);
      sKeys.put("layout/activity_select_0", R.layout.activity_select);
    }
  }
}
