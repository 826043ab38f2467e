package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import kotlinx.coroutines.CoroutineScope

/** The splash-clean step run after the intro animation: load remote config, then the ad or route. */
class RemoteConfigRouteBlock(private val activity: SplashCleanActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) { scope.awaitRemoteConfigAndShowAd() }
    }
}
