package com.jaldavo.all.documentreader.documentapp.activities.boarding

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps these fields by the SerializedName keys; isShowBanner uses key "isAds".
 */
data class OnBoardingModel(
    val title: String,
    val content: String,
    val iconDrawable: Drawable?,
    @SerializedName("imgPage") var idRawAnim: Int = -1,
    @SerializedName("strIdAds") var listIdAds: List<String> = emptyList(),
    @SerializedName("remote") var isShowTwoNativeAd: Boolean = false,
    @SerializedName("isAds") var isShowBanner: Boolean = false,
)
