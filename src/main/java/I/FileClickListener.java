/*
 * Handles the gallery screen's next tap. It serializes the earlier photos held in a Kotlin Ref and
 * the adapter's current selection to JSON, starts PreviewBeforeCreateActivity with both, and
 * finishes the gallery.
 */
package I;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PreviewBeforeCreateActivity;
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.ChooseImageActivity;

import kotlin.jvm.internal.Ref;

/**
 * Kind 7: the gallery screen's next button opens the preview with the photos taken before
 * (PHOTO_TO_PREVIEW) and the ones picked here (CHOOSE_PHOTO_TO_PREVIEW), both as JSON lists.
 */
public final class FileClickListener implements View.OnClickListener {
    public final int kind;
    public final ChooseImageActivity activity;
    /**
     * Read at click time, so whatever the shared ref holds then is sent, not its value at
     * construction.
     */
    public final Ref.ObjectRef<?> earlierPhotos;

    public FileClickListener(int kind, ChooseImageActivity activity, Ref.ObjectRef<?> earlierPhotos) {
        this.kind = kind;
        this.activity = activity;
        this.earlierPhotos = earlierPhotos;
    }

    @Override
    public void onClick(View v) {
        Gson gson = new Gson();
        Intent intent = new Intent(activity, PreviewBeforeCreateActivity.class);
        intent.putExtra("PHOTO_TO_PREVIEW", gson.toJson(earlierPhotos.element));
        intent.putExtra("CHOOSE_PHOTO_TO_PREVIEW", gson.toJson(activity.photoAdapter.getSelectedPhotos()));
        // FLAG_ACTIVITY_FORWARD_RESULT hands the result this activity was started for on to the
        // preview, since the gallery finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }
}
