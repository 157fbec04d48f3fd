/*
 * Supplies a ViewPager with pages from a fixed list of fragments and, optionally, a matching list
 * of tab titles. The page count is the size of the fragment list, or 0 when that list is null or
 * empty. Titles are looked up at the same position, so the title list needs at least as many
 * entries as there are fragments.
 */
package com.zallero.daming.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * FragmentPagerAdapter
 * Work：fragment适配器
 */
public class OrderFragListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;//fragment
    private List<String> tabIndicators;//tab标签
    private FragmentManager fm;

    public OrderFragListAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public OrderFragListAdapter(FragmentManager fm, List<Fragment> fragmentList,List<String> tabIndicators) {
        super(fm);
        this.fragmentList = fragmentList;
        this.tabIndicators = tabIndicators;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList != null && !fragmentList.isEmpty() ? fragmentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With the two-argument constructor there is no title list, so every page title is null.
        return tabIndicators != null?tabIndicators.get(position):null;
    }

}
