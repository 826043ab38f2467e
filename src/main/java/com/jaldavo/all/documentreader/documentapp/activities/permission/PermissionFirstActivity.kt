/*
 * Shows the first-run permission screen and moves to MainActivity once storage access is in place.
 * On Android 11 and later, the button opens the system all-files access page, and the registered
 * launcher checks access again on return. On older versions, Dexter requests storage and camera at
 * runtime, and PermissionFirstActivityListener reports the result. Every success path ends in
 * goToMain, which records that the first open is complete, starts MainActivity and closes this
 * screen.
 */
package com.jaldavo.all.documentreader.documentapp.activities.permission

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPermissionFirstBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.karumi.dexter.Dexter

class PermissionFirstActivity :
    BaseActivityV2<ActivityPermissionFirstBinding>() {

    /**
     * Launched only from Android 11 on, so the lambda checks all-files access, as the button does,
     * before moving on. Without it nothing happens and the screen stays for another tap.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            {
                if (Environment.isExternalStorageManager()) {
                    goToMain()
                }
            }
        )

    override fun createBinding(): ActivityPermissionFirstBinding =
        ActivityPermissionFirstBinding.inflate(layoutInflater)

    override fun initViews() {
        // Initialize all Views
        val fullText = resources.getString(R.string.contract_first_open_app)
        val spannable = SpannableString(fullText)

        val adn = "All Document Reader"
        // Colours the app name inside the localized text. indexOf gives -1 when the translation
        // lacks this exact phrase, so the span is skipped and plain text is shown. With "Welcome
        // to All Document Reader", start is 11 and end is 30.
        val start = fullText.indexOf(adn)
        val end = start + adn.length

        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#6085FF")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.textView3?.text = spannable
        // Plays the loading drawable as an animated GIF. Nothing happens when the binding or the
        // view is null.
        binding?.imageSuccessRequestPermission?.let {
            Glide.with(this)
                .asGif()
                .load(R.drawable.ic_loading)
                .into(it)
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
        binding?.btPermission?.setOnUnDoubleClickListener {
            // Android 11 and later use all-files access, which is granted on a system settings
            // page rather than through a runtime dialog. Older versions take the runtime path in
            // the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        val uri = "package:$packageName".toUri()
                        val intent =
                            Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                uri
                            )

                        permissionLauncher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Falls back to the app's details page if the all-files page cannot be
                        // launched. The same launcher handles the return, so the user stays on
                        // this screen until access is on.
                        val intent = Intent()
                        intent.data = "package:$packageName".toUri()
                        intent.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS

                        permissionLauncher.launch(intent)
                    }
                } else {
                    goToMain()
                }
            } else {
                // Asks for storage and camera together. The listener moves on only when both are
                // granted.
                Dexter.withActivity(this)
                    .withPermissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA,
                    )
                    .withListener(PermissionFirstActivityListener(this))
                    .onSameThread()
                    .check()
            }
        }
        binding?.ivBack?.setOnUnDoubleClickListener {
            finish()
        }
    }

    companion object {
        const val requestCode = 0
    }

    /**
     * Called from the launcher result, the button and the Dexter listener. It stores the
     * first-open flag before starting MainActivity, and finish removes this screen so Back does
     * not return to it.
     */
    fun goToMain() {
        SharedPreferenceUtils.getInstance(this).putBoolean(
            "boolean_complete_first_open_app",
            true
        )
        startActivity(
            Intent(
                this,
                MainActivity::class.java
            )
        )
        finish()
    }
}
