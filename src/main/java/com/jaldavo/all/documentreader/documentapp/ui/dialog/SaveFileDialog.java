package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.listener.SaveFileDialogListener;

/**
 * Dialog that asks for a file name and passes it to the listener on Save. Cancel closes the dialog
 * without calling back.
 */
public class SaveFileDialog extends Dialog {

   public static final int DEFAULT_VALUE = 0;
   public final SaveFileDialogListener listener;
   public final EditText fileNameInput;

   public SaveFileDialog(Context context, SaveFileDialogListener listener) {
      super(context);

      setContentView(R.layout.dialog_save_file);
      // listener
      this.listener = listener;
      // edit text input
      fileNameInput = findViewById(R.id.editFileName);
      // Selecting all on focus lets typing replace any existing text in one step.
      fileNameInput.setSelectAllOnFocus(true);

      // button Cancel
      View btnCancel = findViewById(R.id.btnCancel);
      btnCancel.setOnClickListener(v -> dismiss());

      // button Save
      View btnSave = findViewById(R.id.btnApply);
      btnSave.setOnClickListener(v -> {
         // trigger interface
         String text = fileNameInput.getText().toString();
         // An empty or blank name is refused: the dialog stays open and the listener is not told.
         if (text.trim().isEmpty()) return;
         listener.onSave(text);
         // Close the dialog
         dismiss();
      });
   }
}
