package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.databinding.ItemOnboardingBinding

/**
 * Pages of the cleaner's intro; a tap on a page reports its position to callBackItem, which
 * advances the pager or, on the last page, opens the clean centre.
 */
class PagerNativeCleanAdapter(private val activity: Activity) :
    RecyclerView.Adapter<PagerNativeCleanAdapter.PageHolder>() {

    var listData: List<OnBoardingModel> = emptyList()
    var callBackItem: ICallBackItem? = null

    class PageHolder(val binding: ItemOnboardingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(ItemOnboardingBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = listData[position]
        // The binding's first pass (no model) runs now rather than on the next frame, where it
        // would clear the texts set below.
        holder.binding.executePendingBindings()
        holder.binding.titleText.text = item.title
        holder.binding.descriptionText.text = item.content
        holder.binding.iconView.setImageDrawable(item.iconDrawable)
        holder.itemView.setOnClickListener { callBackItem?.onItemClick(holder.bindingAdapterPosition, item) }
    }

    override fun getItemCount(): Int = listData.size
}
