/*
 * Continues the splash screen after its loading step when k is 0, or forwards a back press on the
 * all-files permission screen for any other k. For k 0, p must be a Boolean.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.jaldavo.all.documentreader.documentapp.util.isNetworkConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AniUiAndBackHandler(private val activity:AppCompatActivity, private val k:Int):Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when(k){
            0->{
                val ms = p as Boolean
                (activity as SplashActivity).apply {
                    if (!isNetworkConnected()) {
                        // When offline, the animation is skipped, and SplashDelayedNavigator kind
                        // 1 moves to the next screen after 1.5 s.
                        Handler(Looper.getMainLooper()).postDelayed(
                            SplashDelayedNavigator(
                                this,
                                1
                            ), 1500L
                        )
                    } else {
                        // When online, onAniUi runs on the Default dispatcher, off the main
                        // thread, and ms is passed through.
                        CoroutineScope(Dispatchers.Default).launch {
                            onAniUi(this@apply, ms)
                        }
                    }
                }
            }
            else->{
                (activity as EnableAllFileActivity).apply {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

    }
}
