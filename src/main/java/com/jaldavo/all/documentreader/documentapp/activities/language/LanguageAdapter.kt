/*
 * Binds the top-level language list to rows that show a flag, a name and a native name, plus an
 * expandable child list for grouped languages. Each row's state lives in its LanguageTreeModel
 * (isCheck, isExpanded, isCreatedTreeView). onBindViewHolder only reads the model, while
 * selectItem changes it and redraws every row. Child adapters are kept in treeAdapters, keyed by
 * language name, and attached on bind once a row is expanded and marked as created.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel
import com.jaldavo.all.documentreader.documentapp.databinding.ItemLanguageBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.show

class LanguageAdapter(val context: Context) :
    RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    var itemCallback: ICallBackItem? = null
    var childCallback: ICallBackItem? = null
    /**
     * One percent of the screen width in pixels; on a 1080-pixel-wide screen this is 10.8.
     */
    val pixelUnit: Float =
        context.resources.displayMetrics.widthPixels / 100f
    var languages: List<LanguageTreeModel> = arrayListOf()
    /**
     * Child adapters paired with their parent language name; onBindViewHolder takes the first pair
     * whose name matches.
     */
    val treeAdapters = arrayListOf<Pair<String, TreeLanguageAdapter>>()
    /**
     * Grows by one entry for each created holder, added in the holder's init; nothing here removes
     * entries.
     */
    val subLanguageViews = arrayListOf<ViewSubLanguage>()

    var tapHintShown = false
    inner class LanguageHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Row height is 15.55 percent of the screen width, e.g. 15.55 × 10.8 = 167.94,
            // truncated to 167 pixels.
            binding.container.layoutParams.height = (15.55f * pixelUnit).toInt()
            subLanguageViews.add(binding.vSubLang)
        }
    }

    /**
     * Checks only the row at pos and clears the child checks of every other row, leaving pos's own
     * children as they were, so at most one top-level row stays checked.
     */
    fun selectItem(
        pos: Int
    ) {
        for (i in languages.indices) {
            languages[i].isCheck = i == pos

            if (i != pos) {
                languages[i].arrLanguage?.forEach {
                    it.isCheck = false
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (languages.isNotEmpty()) languages.size else 0


    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val holderLanguage = holder
        val model = languages[position]

        Glide.with(context)
            .asDrawable()
            .load("file:///android_asset/${model.language.uri}/${model.language.rootName}.webp")
            .into(holderLanguage.binding.imgFlag)

        holderLanguage.binding.tvLanguage.text = model.language.name
        holderLanguage.binding.tvResult.text = model.language.nativeName

        if (model.isExpanded) {
            holderLanguage.binding.rcvChild.show()
            if (model.isCreatedTreeView) {
                val pair = treeAdapters.firstOrNull { it.first == model.language.name }
                pair?.second?.let { adapter ->
                    holderLanguage.binding.rcvChild.adapter = adapter
                    holderLanguage.binding.rcvChild.layoutManager = LinearLayoutManager(context)
                }
            }
        } else {
            holderLanguage.binding.rcvChild.hide()
        }
        val arrLang = model.arrLanguage ?: arrayListOf()
        holderLanguage.binding.vSubLang.populateLanguageIcons(arrLang)

        // The background set here is overwritten below by the tap-hint and check steps, so their
        // order decides the final look. A checked row, or row 1 while tapHintShown is false, gets
        // bg_select_default; any other row gets bg_select.
        if (model.arrLanguage != null) {
            holderLanguage.binding.icArrow.setImageResource(
                if (!model.isExpanded) R.drawable.ic_expand_down else R.drawable.ic_expand_up
            )
            holderLanguage.binding.container.setBackgroundResource(R.drawable.bg_select)
            holderLanguage.binding.vSubLang.show()
        } else {
            holderLanguage.binding.icArrow.setImageResource(R.drawable.ic_item_language)
            holderLanguage.binding.vSubLang.hide()
        }
        if (position == 1 && !tapHintShown) {
            holderLanguage.binding.animationTap.show()
            holderLanguage.binding.container.setBackgroundResource(R.drawable.bg_select_default)
        } else {
            holderLanguage.binding.animationTap.hide()
            holderLanguage.binding.container.setBackgroundResource(R.drawable.bg_select)
        }
        if (model.isCheck) {
            // Only rows without a child list swap their icon for a check mark; group rows keep the
            // arrow chosen above.
            if (model.arrLanguage == null)
                holderLanguage.binding.icArrow.setImageResource(R.drawable.ic_item_language_checked)

            holderLanguage.binding.animationTap.hide()
            holderLanguage.binding.container.setBackgroundResource(R.drawable.bg_select_default)

        } else {
            if (model.arrLanguage == null)
                holderLanguage.binding.icArrow.setImageResource(R.drawable.ic_item_language)

        }

        holderLanguage.binding.container.setOnClickListener(
            LanguageItemClickListener(
                this,
                model,
                holderLanguage,
                position
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageHolder {
        val binding =
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LanguageHolder(binding)
    }
}
