/*
 * Feeds the native-ad onboarding pager from a list of OnBoardingModel. submitList swaps the list
 * that getItemCount and onBindViewHolder read. Each bind fills a holder's icon, title and text
 * from its model and sets a click handler, and that handler reports taps to the listener given to
 * setItemClickListener.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel
import com.jaldavo.all.documentreader.documentapp.databinding.ItemOnboardingBinding

/**
 * Pages of the native-ad onboarding: icon, title and text of each OnBoardingModel. A tap on a page
 * goes to the item listener with the page's position.
 */
class PagerNativeFullScrAdapter(private val context: Context) :
    RecyclerView.Adapter<PagerNativeFullScrAdapter.PageHolder>() {

    private var items: List<OnBoardingModel> = emptyList()
    /**
     * Null until set; taps before then do nothing.
     */
    private var itemClickListener: ICallBackItem? = null

    class PageHolder(val binding: ItemOnboardingBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<OnBoardingModel>) {
        /**
         * Replaced without a notify call, so the pager shows the new list only after its next
         * layout or a notify.
         */
        items = list
    }

    fun setItemClickListener(listener: ICallBackItem) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.all_base_recyclerview_item, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val model = items[position]
        holder.binding.iconView.setImageDrawable(model.iconDrawable)
        holder.binding.titleText.text = model.title
        holder.binding.descriptionText.text = model.content
        holder.binding.root.setOnClickListener {
            // The position is read at tap time, so it follows moves since binding, while the model
            // is the one captured at bind time.
            itemClickListener?.onItemClick(holder.bindingAdapterPosition, model)
        }
    }
}
