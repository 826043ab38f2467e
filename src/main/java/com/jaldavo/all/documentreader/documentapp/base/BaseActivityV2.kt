/*
 * Generic base for view-binding activities that keep the app language, hide the navigation bar and
 * close the soft keyboard on touches outside a focused EditText. onCreate builds the binding
 * through createBinding and sets it as the content. It then applies edge-to-edge window flags and
 * calls initViews, initData and initListeners in that order, so each later hook can use what the
 * earlier ones set up. onResume and every focus change reapply the hidden-bar state. showNativeAd
 * follows the same single-dialog flow as BaseActivity, with callbacks carrying DEFAULT_INDEX - 1.
 */
package com.jaldavo.all.documentreader.documentapp.base

import androidx.core.view.WindowInsetsCompat
import android.view.WindowManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.jaldavo.all.documentreader.documentapp.activities.SplashActivity
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.extentions.createLocalizedContext
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.SplashCleanActivity
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.ICallBackCheck
import com.nmhglobal.notificationkit.NotificationConfig
import systemui.SystemBarsHider

abstract class BaseActivityV2<VB : ViewBinding> : AppCompatActivity(), BaseView {

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    private var nativeFullDialog: NativeFullDialog? = null
    var callBackItem: ICallBackItem? = null
    /**
     * Set in onCreate before any init hook runs. Reading it earlier throws, because it is
     * lateinit.
     */
    lateinit var binding: VB

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checks only lifts and drags while an EditText holds focus. Editors whose class name
        // starts with the web-view package prefix are skipped.
        if (currentFocus != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && currentFocus is EditText && !currentFocus!!.javaClass.name.startsWith(
                "android.webkit."
            )
        ) {
            val scrcoords = IntArray(2)
            currentFocus!!.getLocationOnScreen(scrcoords)
            // Maps the raw screen touch into the focused view's parent coordinates. With the view
            // at screen x 100, left 20 and right 220, a touch at rawX 350 gives 350 + 20 - 100 =
            // 270, which is beyond right, so it counts as outside.
            val x = ev.rawX + currentFocus!!.left - scrcoords[0]
            val y = ev.rawY + currentFocus!!.top - scrcoords[1]
            if (x < currentFocus!!.left || x > currentFocus!!.right || y < currentFocus!!.top || y > currentFocus!!.bottom) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when the input method reports it is accepting text.
                // The touch is still dispatched normally afterwards.
                val isKeyboardUp = imm.isAcceptingText
                if (isKeyboardUp) imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    final override fun showNativeAd(
        isBack: Boolean,
        strId: List<String>,
        isDelay: Boolean,
        iCallBackItem: ICallBackItem?
    ) {
        // Replaced on each call; the dismiss listener reads it at dismiss time.
        callBackItem = iCallBackItem
        if (isBack && AdsConfig.isFullAdsEnabled()) {
            if (nativeFullDialog == null) {
                nativeFullDialog = NativeFullDialog(this, strId)
                nativeFullDialog?.setOnDismiss(object :
                    ICallBackCheck {
                    override fun check() {
                        // DEFAULT_INDEX - 1 is -1. The dialog is released so the next call creates
                        // a new one.
                        callBackItem?.onItemClick(DEFAULT_INDEX - 1, true)
                        nativeFullDialog = null
                    }
                })
                if (!isFinishing && !isDestroyed) {
                    nativeFullDialog?.showNativeFull(isDelay)
                }
            } else {
                nativeFullDialog?.let {
                    if (it.isShowing) it.hideLoadingDelayed()
                }
            }
        } else {
            // Immediate reply when ads are off or the call is not for a back action.
            callBackItem?.onItemClick(DEFAULT_INDEX - 1, DEFAULT_INDEX - 1)
        }
    }

    override fun onResume() {
        super.onResume()
        NotificationConfig.a =
            AdsConfig.isFullAdsEnabled()
        NotificationConfig.b =
            if (AdsConfig.nativeIntroEnabled) SplashActivity::class.java.name
            else SplashCleanActivity::class.java.name
        // On Android 11 and above the controller comes from the decor view and may be null. In
        // that case the method returns before setting the bar behavior or the listener. Older
        // versions build a controller from the binding root, which onCreate has already set.
        val windowInsetsController: WindowInsetsControllerCompat?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(
                window.decorView
            )
        } else {
            windowInsetsController = WindowInsetsControllerCompat(
                window, binding!!.root
            )
        }

        if (windowInsetsController == null) {
            return
        }
        // Hidden bars reappear briefly on a swipe from the edge, then hide again.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.systemGestures())
        // A SystemBarsHider is registered on every resume and replaces any earlier visibility
        // listener on the decor view.
        window.decorView.setOnSystemUiVisibilityChangeListener(
            SystemBarsHider(this)
        )
    }


    final override fun attachBaseContext(newBase: Context) {
        val shared = SharedPreferenceUtils.getInstance(newBase)
        val context: Context = createLocalizedContext(this, newBase, shared.getLanguage())
        super.attachBaseContext(context)
    }

    /**
     * Called once from onCreate, before setContentView. It must return a fully inflated binding
     * for this activity.
     */
    abstract fun createBinding(): VB

    abstract fun initViews()
    abstract fun initData()
    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding!!.root)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        getWindow().setNavigationBarColor(Color.parseColor("#01ffffff"))
        getWindow().setStatusBarColor(Color.parseColor(("#00000000")))
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        initViews()
        initData()
        initListeners()
    }

    /**
     * Reapplies the same window flags as onCreate on every focus gain or loss, for example after a
     * dialog closes.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        getWindow().setNavigationBarColor(Color.parseColor("#01ffffff"))
        getWindow().setStatusBarColor(Color.parseColor(("#00000000")))
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    interface OnActivityResult
}
