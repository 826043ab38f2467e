/*
 * Shows a sort dialog. Apply reads the label of the checked radio button in sortGroup and turns it
 * into a sort mode through Utils.convertSortTextToSortMode. It passes that mode to the
 * SortByListener and closes the dialog. Cancel only closes it.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.listener.SortByListener;
import com.jaldavo.all.documentreader.documentapp.util.Utils;

public class SortByDialog extends Dialog {
   public static final int DEFAULT_VALUE = 0;
   public final RadioGroup sortGroup;

   public SortByDialog(Context context, SortByListener listener) {
      super(context);

      // inflate dialog
      setContentView(R.layout.dialog_sort_by);
      sortGroup = findViewById(R.id.groupSortBy);

      // button Apply click
      View btnApply = findViewById(R.id.btnApply);
      btnApply.setOnClickListener(
              view -> {
                 // The sort mode comes only from the checked button's visible text, so the button
                 // labels in the layout decide which mode is chosen.
                 String sortMode = Utils.convertSortTextToSortMode(context, (String) ((RadioButton) findViewById(sortGroup.getCheckedRadioButtonId())).getText());
                 listener.onSortByListenerHandleClick(sortMode);
                 dismiss();
              });

      // button Cancel click
      View btnCancel = findViewById(R.id.btnCancel);
      btnCancel.setOnClickListener(view -> dismiss());
   }


}
