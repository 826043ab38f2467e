/*
 * Collects UI helpers: a Context whose configuration carries the chosen language, permission
 * checks, opening the app's settings page, showing and hiding views, debounced clicks and a single
 * visible toast. Several helpers exist in both top-level and extension forms that call each other,
 * and JvmName gives them distinct JVM names. Only showToast keeps state, which is the last toast
 * shown.
 */
package com.jaldavo.all.documentreader.documentapp.extentions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageModel
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel
import com.jaldavo.all.documentreader.documentapp.util.UnDoubleClick
import java.util.Locale

/**
 * Picks a locale from dataResLang and returns a context configured for it, also setting the
 * process default locale. English is used when there is no data, no checked language, or setting
 * the locale throws. With arrLanguage present, the first checked entry wins, so if the entries at
 * positions 1 and 3 are checked, position 1's locale is used.
 */
fun createLocalizedContext(
    activity: AppCompatActivity,
    context: Context,
    dataResLang: LanguageTreeModel?,
): Context {
    if (dataResLang == null) {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.ENGLISH)
        return context.createConfigurationContext(config)
    }
    if (dataResLang.arrLanguage == null) {
        val currentLang = dataResLang.language
        try {
            // A null locale makes Locale.setDefault throw, which lands in the catch and falls back
            // to English.
            Locale.setDefault(currentLang?.locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(currentLang?.locale)
            return context.createConfigurationContext(config)
        } catch (e: Exception) {
            e.printStackTrace()
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale.ENGLISH)
            return context.createConfigurationContext(config)
        }
    } else {
        val currentLang = dataResLang.arrLanguage
        val listResult: ArrayList<LanguageModel> = ArrayList()
        currentLang.map {
            if (it.isCheck) {
                listResult.add(it)
            }
        }
        if (listResult.isNotEmpty()) {
            try {
                Locale.setDefault(listResult[0].locale)
                val config = Configuration(context.resources.configuration)
                config.setLocale(listResult[0].locale)
                return context.createConfigurationContext(config)
            } catch (e: Exception) {
                e.printStackTrace()
                val config = Configuration(context.resources.configuration)
                config.setLocale(Locale.ENGLISH)
                return context.createConfigurationContext(config)
            }
        } else {
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale.ENGLISH)
            return context.createConfigurationContext(config)
        }
    }
}

fun hasPermission(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

fun AppCompatActivity.openAppSettingsFromActivity() {
    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
        data = Uri.fromParts("package", packageName, null)
    }.also { startActivity(it) }
}

fun hideView(view: View?) {
    view?.visibility = View.GONE
}

fun showView(view: View?) {
    view?.visibility = View.VISIBLE
}

/**
 * Both forms compile to a static hideView(View), so the JvmName keeps the two signatures from
 * clashing on the JVM.
 */
@JvmName("hideViewOf")
fun View?.hideView() = hideView(this)

@JvmName("showViewOf")
fun View?.showView() = showView(this)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.hide() {
    visibility = View.GONE
}

/**
 * Renamed on the JVM because View.show() already compiles to a static show(View).
 */
@JvmName("showOf")
fun show(view: View?) = showView(view)

@JvmName("hideOf")
fun hide(view: View?) = hideView(view)

/** Click listener that drops a second tap within a second of the last one. */
fun View.setOnUnDoubleClickListener(callback: (View) -> Unit) {
    setOnClickListener(UnDoubleClick(callback))
}

fun dispatchClick(callback: (View) -> Unit, view: View) = callback(view)

private var lastToast: Toast? = null
/**
 * Cancels the previous toast first, so rapid calls replace the message instead of queueing
 * several.
 */
fun Context.showToast(message: String?) {
    lastToast?.cancel()
    lastToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    lastToast!!.show()
}
