/*
 * Serves a fixed set of pre-built fragments to a ViewPager2 in the order they were added.
 * createFragment returns the stored instance itself, so every addFragment call must come before
 * the pager asks for that position.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jaldavo.all.documentreader.documentapp.base.BaseFragment

class ViewPagerDocAdapter(context: Context, fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = ArrayList<BaseFragment<*>>()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragment(fragment: BaseFragment<*>) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
