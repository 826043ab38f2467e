/*
 * Shows a row of round, overlapping language icons. The icons live in an inner RelativeLayout.
 * populateLanguageIcons clears it and then adds one RoundedImageView per model, loaded with Glide
 * from a webp in the app assets. The constructor fills it with an empty list, so the view starts
 * blank until a caller passes languages.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageModel
import com.makeramen.roundedimageview.RoundedImageView

class ViewSubLanguage(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * This value serves as both the width and the height of every icon, and it is cut to whole
     * pixels by toInt.
     */
    private val itemSpacing = resources.getDimension(com.jaldavo.all.documentreader.documentapp.R.dimen.margin_negative_20dp)

    private val container = RelativeLayout(context)

    init {
        populateLanguageIcons(ArrayList())
        // The container wraps its width around the icons and fills the parent's height.
        addView(container, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun populateLanguageIcons(languages: List<LanguageModel>) {
        container.removeAllViews()
        languages.forEach { languageModel ->
            val imageView = RoundedImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                isOval = true
            }
            // The asset path is built from the model's uri folder and rootName, always with a
            // .webp extension.
            val uri = "file:///android_asset/${languageModel.uri}/${languageModel.rootName}.webp"
            Glide.with(context).asBitmap().load(uri).into(imageView)
            val layoutParams = LayoutParams(itemSpacing.toInt(), itemSpacing.toInt()).apply {
                // Icons overlap: each one is shifted by half of the icon size
                marginStart = if (languages.indexOf(languageModel) != 0) {
                    ((languages.indexOf(languageModel) * itemSpacing) / 2).toInt()
                } else {
                    0
                }
            }
            container.addView(imageView, layoutParams)
        }
    }
}
