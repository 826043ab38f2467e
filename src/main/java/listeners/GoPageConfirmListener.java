package listeners;

import android.content.Context;
import android.view.View;

import com.jaldavo.all.documentreader.documentapp.activities.language.TreeLanguageAdapter;
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageModel;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.GoPageDialog;

/**
 * Variant 0 confirms the go-to-page dialog: a number from 1 to the page count goes to the dialog's
 * listener and closes it; anything else is refused with the valid range shown on the field.
 * Variant 2 hands a language row's position and model to the tree adapter's item callback.
 */
public final class GoPageConfirmListener implements View.OnClickListener {
    public final int value;
    public final int variant;
    public final Object owner;
    public final Object extra;

    public GoPageConfirmListener(int value, int variant, Object owner, Object extra) {
        this.value = value;
        this.variant = variant;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                GoPageDialog dialog = (GoPageDialog) owner;
                int page;
                try {
                    page = Integer.parseInt(dialog.pageInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    page = 0;
                }
                if (page < 1 || page > value) {
                    dialog.pageInput.setError("(1-" + value + ")");
                    return;
                }
                dialog.listener.onPageSelected(page);
                dialog.dismiss();
                return;
            }
            default: {
                TreeLanguageAdapter adapter = (TreeLanguageAdapter) owner;
                if (adapter.getItemCallback() != null) {
                    adapter.getItemCallback().onItemClick(value, (LanguageModel) extra);
                }
            }
        }
    }
}
