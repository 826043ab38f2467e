package com.jaldavo.all.documentreader.documentapp.activities.boarding

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps these fields by the SerializedName keys; isAdsFullScr uses key "isAds".
 */
data class OnBoardingModel(
    val title: String,
    val content: String,
    val iconDrawable: Drawable?,
    @SerializedName("imgPage") var imgPage: Int = -1,
    @SerializedName("strIdAds") var strIdAds: List<String> = emptyList(),
    @SerializedName("remote") var remote: Boolean = false,
    @SerializedName("isAds") var isAdsFullScr: Boolean = false,
)
