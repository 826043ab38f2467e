package listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.SelectFileAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RenameDialog;

/**
 * Kind 0: the rename dialog's confirm button (dialog, old name, context); an empty name is refused,
 * any other goes to the dialog's listener. Kind 6: a row of the multi-select list (adapter, file,
 * holder) toggles its selection. Kind 7: a row's star (DbHelper, file, holder) adds the file to
 * the favourites or removes it.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public BookmarkClickListener(int kind, Object owner, Object item, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                RenameDialog dialog = (RenameDialog) owner;
                String name = dialog.nameInput.getText().toString().trim();
                if (name.isEmpty()) return;
                dialog.dismiss();
                if (!name.equals(item)) dialog.listener.onRename(name);
                return;
            }
            case 6: {
                SelectFileAdapter adapter = (SelectFileAdapter) owner;
                FileHolderModel file = (FileHolderModel) item;
                // SelectFileAdapter keeps the selection in isFolder.
                file.isFolder = !file.isFolder;
                adapter.notifyItemChanged(((RecyclerView.ViewHolder) extra).getBindingAdapterPosition());
                adapter.listener.onFileSelected();
                return;
            }
            default: {
                DbHelper dbHelper = (DbHelper) owner;
                FileHolderModel file = (FileHolderModel) item;
                ImageView star = ((RecyclerView.ViewHolder) extra).itemView.findViewById(R.id.bookmarkIcon);
                if (dbHelper.isBookmarked(file.displayName)) {
                    dbHelper.removeBookmark(file.displayName);
                    star.setImageResource(R.drawable.star_empty_icon);
                } else {
                    dbHelper.addBookmark(file.displayName);
                    star.setImageResource(R.drawable.star_fill_icon);
                }
            }
        }
    }
}
