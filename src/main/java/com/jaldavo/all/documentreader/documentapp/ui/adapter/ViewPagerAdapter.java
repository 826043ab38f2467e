/*
 * Feeds a ViewPager from two parallel lists filled by addFragment, holding one fragment and its
 * tab title per index.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);

        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    /**
     * Adds to both lists together, keeping each fragment and its title at the same index; pages
     * appear in call order.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE reports every page as gone, so notifyDataSetChanged makes the pager drop
        // and rebuild all its fragments.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
