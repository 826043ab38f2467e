/*
 * Actions the settings screen offers its presenter: share, leave to the picker, rate, refresh,
 * policy and language.
 */
package com.jaldavo.all.documentreader.documentapp.activities.setting

import com.jaldavo.all.documentreader.documentapp.base.BaseView

interface SettingView : BaseView {
    fun shareApp()
    fun closeToMain()
    fun showRatingDialog()
    fun onSettingsRefresh()
    fun openPolicy()
    fun openLanguage()
}
