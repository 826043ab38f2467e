/*
 * Asks for storage and camera access, driven by a PermissionPresenter that onResume creates and
 * binds to the layout. The presenter calls requestPermission with a name and a request code.
 * Storage uses all-files access on Android 11 and later and a runtime request before that, while
 * camera goes through Dexter. After two tries for either one, app settings open instead.
 * AppOpenManager's resume handling is turned off before each system screen and back on in
 * onResume. Granted runtime results go back to the presenter.
 */
package com.jaldavo.all.documentreader.documentapp.activities.permission

import runnables.DelayedRunnable
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.base.BaseDataBDActivity
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPermissionBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hasPermission
import com.jaldavo.all.documentreader.documentapp.extentions.openAppSettingsFromActivity
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.views.CustomTypefaceSpan
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.nlbn.ads.util.AppOpenManager

class PermissionActivity : BaseDataBDActivity<ActivityPermissionBinding, PermissionPresenter>(), PermissionView {

    /**
     * This holds the code of the last request and is passed to ActivityCompat.requestPermissions
     * for storage.
     */
    private var requestCode = 0
    /**
     * The counters go up on every call and are never reset while the activity lives, so the third
     * call onward opens settings.
     */
    private var storageRequestCount = 0
    private var cameraRequestCount = 0

    companion object {
        const val noValue = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission
    }

    override fun initViews() {
        // The message joins callText, a grey semibold joining word and overlayText. Each colour
        // span covers exactly one of these ranges.
        val callText = getString(R.string.key_call_caller)
        val andText = " " + getString(R.string.text_and) + " "
        val overlayText = getString(R.string.draw_over_other_apps);
        val finalText = callText + andText + overlayText

        val spannableUpdateText = SpannableString(finalText)
        spannableUpdateText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_title_main)),
            0,
            callText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // For example, callText "Call" and andText " and " give the grey range 4 to 9.
        spannableUpdateText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey600)),
            callText.length,
            callText.length + andText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val typeface =
            Typeface.createFromAsset(assets, "fonts/inter_semibold_600.ttf")
        // The inclusive bounds only matter if text is inserted at the span's edges; the built
        // string is set once and not changed.
        spannableUpdateText.setSpan(
            CustomTypefaceSpan(typeface),
            callText.length,
            callText.length + andText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableUpdateText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_title_main)),
            callText.length + andText.length,
            finalText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.messageText.text = spannableUpdateText
    }

    override fun initPresenter() {
        // On Android 13 and later, either the notification permission or the write-storage
        // permission is enough to show the congratulations text.
        val isPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) || hasPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            hasPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        binding.descriptionText.text =
            getString(if (isPermissionGranted) R.string.text_congratulations else R.string.description_permission)
    }

    override fun requestPermission(requestCode: Int, permission: String) {
        this.requestCode = requestCode
        when (permission) {
            "READ_EXTERNAL_STORAGE" -> {
                // The count goes up before the check, so the first two calls prompt and later
                // calls go to settings.
                storageRequestCount++
                if (storageRequestCount <= 2) {
                    // Resume handling is disabled before leaving for a system screen; onResume
                    // turns it back on when the user returns.
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionActivity::class.java)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // If all-files access is already granted, nothing is requested, but the
                        // text below is still refreshed.
                        if (!Environment.isExternalStorageManager()) {
                            AppUtils.requestStoragePermission(
                                this
                            )
                            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(16, this), 500)
                        }
                    } else {
                        // Write and read are requested together with the stored code, and the
                        // answer arrives in onRequestPermissionsResult.
                        if (!hasPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) ActivityCompat.requestPermissions(
                            this, arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ), this.requestCode
                        )
                    }
                } else {
                    openAppSettings()
                }
            }

            "KEY_SEND_CAMERA" -> {
                cameraRequestCount++
                if (cameraRequestCount <= 2) {
                    AppOpenManager.getInstance()
                        .disableAppResumeWithActivity(PermissionActivity::class.java)
                    Dexter.withContext(this)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(object : PermissionListener {
                            override fun onPermissionGranted(p0: PermissionGrantedResponse) {

                            }

                            override fun onPermissionDenied(p0: PermissionDeniedResponse) {
                                // Only a permanent denial leads to settings; an ordinary denial
                                // can be asked again on a later call.
                                if (p0.isPermanentlyDenied) {
                                    AppOpenManager.getInstance()
                                        .disableAppResumeWithActivity(PermissionActivity::class.java)
                                    this@PermissionActivity.openAppSettingsFromActivity()
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                p0: PermissionRequest,
                                p1: PermissionToken
                            ) {
                                // Continuing lets the system dialog appear without any rationale
                                // screen first.
                                p1.continuePermissionRequest()
                            }

                        }).check()
                } else {
                    openAppSettings()
                }
            }

            else -> return
        }
        // Refreshed from the current grant state after any recognised request. An unknown permission name
        // returns earlier and leaves the text as it is.
        initPresenter()
    }

    override fun onPermissionsReset() {
        // Goes straight to MainActivity and finishes this screen.
        val i = Intent(this@PermissionActivity, MainActivity::class.java)
        startActivity(i)
        finish()
    }

    override fun showNativeAd(
        enable: Boolean,
        strId: List<String>,
        reload: Boolean,
        item: ICallBackItem?
    ) {
    }


    private fun openAppSettings() {
        // This opens the system's detail page for this app's own package.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // This runs every time the user comes back from a permission dialog or settings, undoing
        // the disable calls above.
        AppOpenManager.getInstance().enableAppResumeWithActivity(PermissionActivity::class.java)
        // A new presenter is created and bound on every resume, replacing the previous one.
        presenter = PermissionPresenter(this, this)
        binding.presenter = presenter
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // Only the first result is read, which is WRITE_EXTERNAL_STORAGE for the storage
            // request. An empty array, as from a cancelled request, throws and is caught below.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) presenter.togglePermission(
                requestCode
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
