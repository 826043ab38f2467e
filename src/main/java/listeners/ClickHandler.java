package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.activities.uninstall.SurveyUserActivity;
import com.nlbn.ads.util.AppOpenManager;

/**
 * Clicks of the uninstall survey: 0 back; 1-4 tick the second, fourth, first and third option
 * rows; 5 keeps the app (main screen); 6 goes on to the system's uninstall screen for this app.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SurveyUserActivity activity;
    public final int kind;

    public ClickHandler(SurveyUserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> activity.getOnBackPressedDispatcher().onBackPressed();
            case 1 -> activity.toggleOption(1);
            case 2 -> activity.toggleOption(3);
            case 3 -> activity.toggleOption(0);
            case 4 -> activity.toggleOption(2);
            case 5 -> {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
            default -> {
                // Leaving for the system screen is not an app resume; onResume turns it back on.
                AppOpenManager.getInstance().disableAppResumeWithActivity(SurveyUserActivity.class);
                activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.getPackageName())));
            }
        }
    }
}
