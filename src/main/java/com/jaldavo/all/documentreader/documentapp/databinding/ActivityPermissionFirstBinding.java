/*
 * Inflates R.layout.activity_permission_first and binds its ConstraintLayout root to two TextViews
 * and two ImageViews: btPermission, imageSuccessRequestPermission, ivBack and textView3. Both
 * inflate overloads delegate to bind, which resolves all four ids. It returns a binding only if
 * every one is present and otherwise throws with the name of the first that is missing.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;

public final class ActivityPermissionFirstBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view object that was passed to bind.
   */
  private final ConstraintLayout rootView;

  public final TextView btPermission;

  public final ImageView imageSuccessRequestPermission;

  public final ImageView ivBack;

  public final TextView textView3;

  private ActivityPermissionFirstBinding(ConstraintLayout rootView, TextView btPermission, ImageView imageSuccessRequestPermission, ImageView ivBack, TextView textView3) {
    this.rootView = rootView;
    this.btPermission = btPermission;
    this.imageSuccessRequestPermission = imageSuccessRequestPermission;
    this.ivBack = ivBack;
    this.textView3 = textView3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPermissionFirstBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPermissionFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because attaching calls parent.addView
    // directly.
    View root = inflater.inflate(R.layout.activity_permission_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPermissionFirstBinding bind(View rootView) {
    int id;
    // Label for the shared failure path: every null lookup breaks here with id set to the view
    // just searched for.
    missingId: {
      id = R.id.btPermission;
      TextView btPermission = ViewBindings.findChildViewById(rootView, id);
      if (btPermission == null) {
        break missingId;
      }

      id = R.id.imageSuccessRequestPermission;
      ImageView imageSuccessRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessRequestPermission == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the layout's root element
      // is a ConstraintLayout.
      return new ActivityPermissionFirstBinding((ConstraintLayout) rootView, btPermission, imageSuccessRequestPermission, ivBack, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code guarding against an incomplete
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
