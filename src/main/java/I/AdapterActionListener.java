package I;

import android.view.View;

import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.ChooseImageActivity;

/**
 * Kind 7: the gallery screen's back button leaves it as the back key does.
 */
public final class AdapterActionListener implements View.OnClickListener {
    public final int kind;
    public final ChooseImageActivity activity;

    public AdapterActionListener(int kind, ChooseImageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
