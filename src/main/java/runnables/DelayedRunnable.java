package runnables;

import android.app.Activity;
import android.content.Intent;

import com.jaldavo.all.documentreader.documentapp.activities.EnableAllFileActivity;

/**
 * Delayed actions posted after a screen change: 16 shows the all-files hint over the system
 * settings screen (PermissionActivity), 7 finishes the language screen once the next one is up.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public DelayedRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (kind == 16) {
            Intent intent = new Intent(activity, EnableAllFileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ENABLE_FROM_MAIN", false);
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }
}
