/*
 * Shows a full-screen page with a label and an exit button. The label text depends on the boolean
 * extra "ENABLE_FROM_MAIN" sent by the caller. The exit button and the system back action both
 * just finish the activity. The same immersive flags are set in onCreate and set again in
 * onResume, so the bars stay hidden after the activity returns to the foreground.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityEnableAllFileBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener

class EnableAllFileActivity : AppCompatActivity() {
    companion object {
        const val defaultFlag = 0
    }

    lateinit var binding: ActivityEnableAllFileBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityEnableAllFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The combined flags hide the status and navigation bars and lay content out behind them.
        // With IMMERSIVE_STICKY, a swipe brings the bars back only for a short time instead of
        // clearing full-screen mode.
        window.decorView.systemUiVisibility =
            (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );

        // When the extra is missing it defaults to false, so the generic enable_text string is
        // shown.
        val openFromAllUrlCard = intent.getBooleanExtra("ENABLE_FROM_MAIN", false)
        val labelText =
            if(openFromAllUrlCard)   getString(R.string.enable_text_from_main) else  getString(R.string.enable_text)
        binding.label.text = labelText

        // The callback is tied to this activity's lifecycle and always enabled. Back does nothing
        // beyond finish(), the same as btnExit.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.btnExit.setOnUnDoubleClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Giữ trạng thái fullscreen mỗi khi quay về activity
        window.decorView.systemUiVisibility =
            (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
    }
}
