package com.jaldavo.all.documentreader.documentapp.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel

/**
 * The app's one preferences file. Callers reach it as getInstance/get/instance and read it as
 * sharedPreferences/preferences/prefs; all name the same object.
 */
class SharedPreferenceUtils private constructor(private val context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    @JvmField
    val preferences: SharedPreferences = sharedPreferences
    @JvmField
    val prefs: SharedPreferences = sharedPreferences
    @JvmField
    val editor: SharedPreferences.Editor = sharedPreferences.edit()

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    /** The chosen language as saved by the language screen (key language_key), or null. */
    fun getLanguageTree(): LanguageTreeModel? {
        val json = sharedPreferences.getString("language_key", null) ?: return null
        return try {
            Gson().fromJson(json, LanguageTreeModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getLanguage(): LanguageTreeModel? = getLanguageTree()

    fun saveLanguageTree(tree: LanguageTreeModel?) {
        editor.putString("language_key", Gson().toJson(tree)).commit()
    }

    /** Counts one more user action (count_item, starting from 1). */
    fun increaseCount() {
        editor.putInt("count_item", sharedPreferences.getInt("count_item", 1) + 1).commit()
    }

    fun increaseActionCount() = increaseCount()

    fun incrementCounter() = increaseCount()

    fun checkRating() = increaseCount()

    companion object {
        private var INSTANCE: SharedPreferenceUtils? = null

        /** One instance per application (a new application, as in each test, gets its own). */
        @JvmStatic
        fun getInstance(context: Context): SharedPreferenceUtils = synchronized(this) {
            val app = context.applicationContext ?: context
            INSTANCE?.takeIf { it.context === app } ?: SharedPreferenceUtils(app).also { INSTANCE = it }
        }

        @JvmStatic
        fun get(context: Context): SharedPreferenceUtils = getInstance(context)

        @JvmStatic
        fun instance(context: Context): SharedPreferenceUtils = getInstance(context)

        @JvmStatic
        fun isFirstOpenAppCompleted(context: Context): Boolean =
            getInstance(context).sharedPreferences.getBoolean("boolean_complete_first_open_app", false)
    }
}
