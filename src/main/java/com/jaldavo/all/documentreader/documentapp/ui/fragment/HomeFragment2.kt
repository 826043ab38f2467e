/*
 * Builds the home screen as a ViewPager2 of document-type pages with a tab strip, or as one
 * permission page when there is no storage permission. initViews checks hasStoragePermission three
 * times, for the page set, the create button and the tabs. The three results agree unless the
 * permission changes partway through the method. Each page fragment is lazy, so it is only built
 * when it is first added to the adapter. The tab labels come from a fixed list indexed by page
 * position, so that list must keep the same order as the addFragment calls.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseFragment
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentHome2Binding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.AllFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ExcelFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.HtmlFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ImageFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.PdfFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.PptFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.RtfFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.TxtFragment
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.WordFragment
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.DepthPageTransformer
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy

class HomeFragment2 : BaseFragment<FragmentHome2Binding>(R.layout.fragment_home2) {

    private lateinit var viewPagerAdapter: ViewPagerDocAdapter
    val allFragment by lazy { AllFragment() }
    val pdfFragment by lazy { PdfFragment() }
    val wordFragment by lazy { WordFragment() }
    val excelFragment by lazy { ExcelFragment() }
    val pptFragment by lazy { PptFragment() }
    val txtFragment by lazy { TxtFragment() }
    val rtfFragment by lazy { RtfFragment() }
    val htmlFragment by lazy { HtmlFragment() }
    val imageFragment by lazy { ImageFragment() }
    val noPermissionFragment by lazy { NoPermissionFragment() }

    override fun initViews() {
        SharedPreferenceUtils.get(requireContext()).sharedPreferences.getBoolean(
            "IS_FROM_SPLASH", false
        )

        viewPagerAdapter = ViewPagerDocAdapter(requireContext(), childFragmentManager, lifecycle).apply {
            // With permission the pager gets nine pages, in order: All, PDF, Word, Excel, PPT,
            // Text, RFT, HTML, Image.
            if (AppUtils.hasStoragePermission(requireContext())) {
                addFragment(allFragment)
                addFragment(pdfFragment)
                addFragment(wordFragment)
                addFragment(excelFragment)
                addFragment(pptFragment)
                addFragment(txtFragment)
                addFragment(rtfFragment)
                addFragment(htmlFragment)
                addFragment(imageFragment)
            } else {
                // Without permission the pager holds only this page, and the lazy document
                // fragments are never built.
                addFragment(noPermissionFragment)
            }
        }

        // The create button and the tab strip further down are shown only when the permission is
        // held, which matches the page set chosen above.
        if (AppUtils.hasStoragePermission(requireContext())) binding.btnCreate.show() else binding.btnCreate.hide()

        binding.viewPager.apply {
            setPageTransformer(DepthPageTransformer())
            adapter = viewPagerAdapter
            // Swiping is disabled, so pages change only through the tabs. All 9 pages stay alive,
            // so each keeps its file-list receiver and reloads when shown after a change.
            offscreenPageLimit = 8
            isUserInputEnabled = false
        }

        if (AppUtils.hasStoragePermission(requireContext())) binding.tablayout.show() else binding.tablayout.hide()

        // The label is picked by page position, so position 3 gives "Excel". With only the
        // permission page, position 0 would be labelled "All", but the tab strip is hidden then. A
        // page added or reordered above needs a matching change to this list.
        TabLayoutMediator(
            binding.tablayout, binding.viewPager, TabConfigurationStrategy { tab, position ->
                tab.text = listOf("All", "PDF", "Word", "Excel", "PPT", "Text", "RFT", "HTML", "Image")[position]
            }).attach()

        // The click handling lives in PermissionClickListener, which gets this fragment and 0
        // here. NoPermissionFragment passes itself with 1.
        binding.btnCreate.setOnClickListener(PermissionClickListener(this, 0))
    }

    companion object {

    }
}
