/*
 * Reacts to the PDF viewer's events by updating views bound in the hosting PdfViewActivity. A page
 * change rewrites the page counter, and a finished load swaps the loading bar for the counter. A
 * load error either asks for a password in a dialog or shows the error text and hides the loading
 * bar.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldavo.all.documentreader.documentapp.R;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfPasswordException;

import com.jaldavo.all.documentreader.documentapp.activities.PasswordDialogSubmitListener;

public final class PdfViewListener implements OnErrorListener, OnLoadCompleteListener, OnPageChangeListener {
    /**
     * The activity's binding must be set before the viewer fires these callbacks, since the
     * handlers reach views through it.
     */
    public final PdfViewActivity activity;

    public PdfViewListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page index is shown one higher than received, so page 0 of 12 reads 1 / 12.
        String text = page + 1 + " / " + pageCount;
        activity.binding.pageCounter.setText(text);
    }

    @Override
    public void loadComplete(int nbPages) {
        // The counter stays hidden until loading ends; the page count argument is not used.
        activity.binding.loadingBar.setVisibility(View.GONE);
        activity.binding.pageCounter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        // The early return skips the toast and leaves the loading bar visible while the password
        // is requested.
        if (error instanceof PdfPasswordException) {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_enter_password);
            final EditText editText = dialog.findViewById(R.id.input);
            // Combining the text class with the password variation makes the field mask what is
            // typed.
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
            final TextView submitText = dialog.findViewById(R.id.btn_submit);
            final TextView cancelText = dialog.findViewById(R.id.btn_cancel);
            // Cancel goes to PdfActionClickListener mode 1, and submit goes to
            // PasswordDialogSubmitListener mode 2, which is given both the field and the dialog.
            cancelText.setOnClickListener(new PdfActionClickListener(activity,1));
            submitText.setOnClickListener(new PasswordDialogSubmitListener(2,activity,editText,dialog));
            final Window window = dialog.getWindow();
            // With a transparent window background and a layout of full width and wrapped height,
            // the dialog layout draws its own background across the screen width.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touches outside the dialog don't dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return;
        }
        // Any other error shows its message in a long toast and hides the loading bar.
        Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_LONG).show();
        activity.binding.loadingBar.setVisibility(View.GONE);
    }
}
