/*
 * Binds the child languages of one expanded group, showing each item's flag, its name and a check
 * icon taken from isCheck. Rows use the same height rule as the parent list, 15.55 percent of
 * screen width. Clicks go to a GoPageConfirmListener built from the position, the value 2, this
 * adapter and the model; the adapter itself never changes isCheck.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import listeners.GoPageConfirmListener
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageModel
import com.jaldavo.all.documentreader.documentapp.databinding.ItemLanguageChildBinding

class TreeLanguageAdapter(
    val context: Context,
) :
    RecyclerView.Adapter<TreeLanguageAdapter.LanguageHolder>() {

    var itemCallback: ICallBackItem? = null
    val pixelUnit: Float =
        context.resources.displayMetrics.widthPixels / 100f
    var items: List<LanguageModel> = arrayListOf()

    inner class LanguageHolder(val binding: ItemLanguageChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.layoutParams.height = (15.55f * pixelUnit).toInt()
        }
    }

    override fun getItemCount(): Int = if (items.isNotEmpty()) items.size else 0

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val holderItem = holder
        val model = items[position]

        // The flag is read from the app's assets at <uri>/<rootName>.webp, the same path scheme
        // the parent list uses.
        Glide.with(context)
            .asDrawable()
            .load("file:///android_asset/${model.uri}/${model.rootName}.webp")
            .into(holderItem.binding.flagImage)

        holderItem.binding.nameText.text = model.name

        // The icon is reset on every bind, so a recycled row never keeps another item's check.
        holderItem.binding.checkImage.setImageResource(
            if (model.isCheck) R.drawable.ic_item_language_checked else
                R.drawable.ic_item_language
        )

        holderItem.binding.root.setOnClickListener(
            GoPageConfirmListener(
                position, 2, this, model
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val binding = ItemLanguageChildBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return LanguageHolder(binding)
    }
}
