package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.FileHolderAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image.FileHolderToImageAdapter;

/**
 * Kind 0: the info dialog's path (context, file) is copied to the clipboard. Kind 4: a row of a
 * file list (FileHolderAdapter or FileHolderToImageAdapter, file) is handed to the list's click
 * listener.
 */
public final class FileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final FileHolderModel model;

    public FileClickListener(int kind, Object owner, FileHolderModel model) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            Context context = (Context) owner;
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("path", model.name));
            Toast.makeText(context, model.name, Toast.LENGTH_SHORT).show();
        } else if (owner instanceof FileHolderToImageAdapter) {
            ((FileHolderToImageAdapter) owner).clickListener.onFileClicked(model);
        } else {
            ((FileHolderAdapter) owner).clickListener.onFileClicked(model);
        }
    }
}
