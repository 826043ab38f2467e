/*
 * Base for data-binding activities that can appear over the lock screen and use one presenter. The
 * final onCreate sets window colors and lock-screen flags, holds a short wake lock, locks
 * portrait, inflates getLayoutId and then calls initViews; subclasses cannot change that order.
 * initPresenter runs on every onResume rather than in onCreate, so presenter is unset before the
 * first resume. attachBaseContext applies the stored language in the same way as the other base
 * activities.
 */
package com.jaldavo.all.documentreader.documentapp.base

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.extentions.createLocalizedContext
import com.jaldavo.all.documentreader.documentapp.R

abstract class BaseDataBDActivity<T : ViewDataBinding, P : Any> : AppCompatActivity() {
    lateinit var binding: T
    lateinit var presenter: P
    private var decorView: View? = null
    // region implement
    protected abstract fun getLayoutId(): Int

    protected abstract fun initViews()

    protected abstract fun initPresenter()
    // endregion

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        decorView = getWindow().getDecorView()
        val colors = intArrayOf(Color.BLACK, Color.WHITE)
        // These first colors are overwritten by the parsed colors set a few lines later.
        getWindow().setStatusBarColor(colors[0])
        getWindow().setNavigationBarColor(colors[1])
        val keyguardManager =
            getApplicationContext().getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        var flagsAll = 0
        // From Android 8.1 the lock-screen behavior uses activity methods, and only
        // FLAG_LAYOUT_NO_LIMITS is added to the window. Older versions rely on window flags, and
        // only they also get FLAG_KEEP_SCREEN_ON.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            keyguardManager.requestDismissKeyguard(this, null)

            flagsAll = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

        } else {
            flagsAll =
                (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        decorView!!.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)


        getWindow().addFlags(flagsAll)
        getWindow().setNavigationBarColor(Color.parseColor("#01ffffff"))
        getWindow().setStatusBarColor(Color.parseColor(("#00000000")))
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A partial wake lock, tagged with the app name, keeps the CPU running. Acquiring it with
        // a timeout releases it automatically after 5000 ms, so no release call is needed.
        val wakelock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, getString(R.string.app_name)
        )
        wakelock.acquire(5000)
        // If inflation or initViews throws, the error is only printed and onCreate still returns,
        // so binding may be uninitialized.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

            binding = DataBindingUtil.setContentView(this, getLayoutId())

            initViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected override fun onResume() {
        super.onResume()
        // Runs on every resume, so a new presenter may be assigned each time the activity returns
        // to the foreground.
        initPresenter()
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    final override fun attachBaseContext(newBase: Context) {
        val shared = SharedPreferenceUtils.getInstance(newBase)
        val context: Context = createLocalizedContext(this, newBase, shared.getLanguage())
        super.attachBaseContext(context)
    }
}
