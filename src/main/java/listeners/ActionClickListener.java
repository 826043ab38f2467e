/*
 * Opens the main screen for kind 0 and the survey screen for any other kind, then closes the
 * keep-user screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.activities.uninstall.KeepUserActivity;
import com.jaldavo.all.documentreader.documentapp.activities.uninstall.SurveyUserActivity;

/**
 * Buttons of the keep-user screen: 0 goes back to the app, 1 goes on to the uninstall survey.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final KeepUserActivity activity;
    public final int kind;

    public ActionClickListener(KeepUserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            activity.startActivity(new Intent(activity, SurveyUserActivity.class));
        }
        // Finishing after either start takes the keep-user screen off the back stack, so Back does
        // not return to it.
        activity.finish();
    }
}
