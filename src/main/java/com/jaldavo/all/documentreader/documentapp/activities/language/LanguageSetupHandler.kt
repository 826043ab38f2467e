/*
 * Handles a click for LanguageActivity, chosen by idTag. Tag 0 saves the chosen language and moves
 * on; any other tag only closes the activity. On tag 0, it stores a language code under
 * "language_name" and the whole selected model as JSON under "language_key". It then picks
 * MainActivity, IntroNativeFullScrActivity or OnboardingActivity and starts it in a cleared task.
 * After that it finishes the activity's affinity and posts a DelayedRunnable one second later.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnboardingActivity
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.IntroNativeFullScrActivity
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.google.gson.Gson
import runnables.DelayedRunnable

class LanguageSetupHandler(val view: LanguageActivity, val idTag: Int) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when(idTag){
            0->{
                val nativeInter = view.findViewById<View>(R.id.flNativeFull)
                nativeInter?.isEnabled = false
                val languageModel = view.selectedLanguage
                // The code comes from the first checked child's locale. If the model has children
                // but none is checked, it is "en". If it has no child list, it is the model's own
                // locale. For example, with children en-US unchecked and en-GB checked, the result
                // is "en". With no selection it is null.
                val shortName = if (languageModel != null) {
                    languageModel.arrLanguage?.filter { languageTreeModel ->
                        languageTreeModel.isCheck
                    }?.let { list ->
                        if (list.isNotEmpty()) list[0].locale.language else "en"
                    } ?: languageModel.language.locale.language ?: "en"
                } else {
                    null
                }

                val sharedPreferenceUtils = SharedPreferenceUtils.getInstance(view)
                sharedPreferenceUtils.editor.putString("language_name", shortName)
                // Both values are written before the next activity starts, so that screen can read
                // them.
                sharedPreferenceUtils.editor.commit()

                val preferenceUtils = SharedPreferenceUtils.getInstance(view)
                val selectedLanguage = view.selectedLanguage
                if (selectedLanguage != null) {
                    // The whole model is serialized, including its child list and their check
                    // flags, not only the code.
                    val json = Gson().toJson(selectedLanguage)
                    preferenceUtils.editor.putString("language_key", json)
                    preferenceUtils.editor.commit()
                }

                // intent
                val intent = if (SharedPreferenceUtils.getInstance(view).preferences
                        .getBoolean("boolean_complete_first_open_app", false) && RemoteConfig.skipOnboarding
                ) {
                    Intent(view, MainActivity::class.java)
                } else if (AdsConfig.nativeFullEnabled && AdsConfig.isFullAdsEnabled()) {
                    Intent(view, IntroNativeFullScrActivity::class.java)
                } else {
                    Intent(view, OnboardingActivity::class.java)
                }

                // With NEW_TASK and CLEAR_TASK, the chosen screen becomes the root of a fresh task
                // and earlier activities are dropped.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                view.startActivity(intent)
                view.finishAffinity()

                // This is posted on the main looper and runs 1000 ms later, after this activity
                // has already been finished.
                Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(7, view), 1000)
            }
            else->{
                // Any tag other than 0 closes the screen without saving anything.
                view.finish() // back
            }
        }
    }

}
