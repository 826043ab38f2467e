package callbacks

import android.content.Intent
import android.net.Uri
import com.jaldavo.all.documentreader.documentapp.activities.setting.SettingActivity
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils

/**
 * Rating submitted from the settings screen (kind 0): five stars open the store page, fewer stay
 * as feedback; either way the app is marked rated and the settings rate entry hides.
 */
class RatingCallback(private val activity: SettingActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(rate: Int) {
        SharedPreferenceUtils.getInstance(activity).putBoolean("rate", true)
        if (rate == 5) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            )
        }
        activity.onSettingsRefresh()
    }
}
