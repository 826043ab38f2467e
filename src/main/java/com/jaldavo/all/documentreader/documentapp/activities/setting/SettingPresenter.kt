/*
 * Presenter for the settings screen; its constructor casts the untyped view argument to
 * SettingView, so any other value fails there.
 */
package com.jaldavo.all.documentreader.documentapp.activities.setting

import android.content.Context
import com.jaldavo.all.documentreader.documentapp.base.BasePresenter

class SettingPresenter(context: Context, settingView: Any?) :
    BasePresenter<SettingView>(context, settingView as SettingView) {
    override fun initialize() {}
}
