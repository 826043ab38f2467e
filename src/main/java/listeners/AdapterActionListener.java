package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Kind 9: the update dialog's button opens the app's store page from the activity. Kinds 0, 1 and
 * 2 are the cancel/close buttons of the go-to-page, info and rename dialogs: they close the dialog.
 * Kind 6: a placeholder row of the PDF-to-image list (adapter) has no file behind it: nothing opens.
 */
public final class AdapterActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public AdapterActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (kind == 9) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } else if (kind != 6) {
            ((Dialog) owner).dismiss();
        }
    }
}
