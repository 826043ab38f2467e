/*
 * Binds the three views of a language row: a check icon, a RoundedImageView flag and a name
 * TextView. Both inflate overloads end in bind(), which finds each child by id in a fixed order.
 * It returns a binding over the root only when all three are found. The first missing id stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.all.documentreader.documentapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLanguageChildBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView checkImage;

  public final RoundedImageView flagImage;

  public final TextView nameText;

  private ItemLanguageChildBinding(ConstraintLayout rootView, AppCompatImageView checkImage, RoundedImageView flagImage, TextView nameText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.flagImage = flagImage;
    this.nameText = nameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemLanguageChildBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the row is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ItemLanguageChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the method returns a binding
    // over the row itself, not the parent. Calling it with attachToParent true and a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_language_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLanguageChildBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.checkImage;
      AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        // Leaves the labeled block, skipping the remaining lookups and the return.
        break missingId;
      }

      id = R.id.flagImage;
      RoundedImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemLanguageChildBinding((ConstraintLayout) rootView, checkImage, flagImage, nameText);
    }
    // Example: if flagImage is absent, id still holds R.id.flagImage, and the message ends with
    // that id's full package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
