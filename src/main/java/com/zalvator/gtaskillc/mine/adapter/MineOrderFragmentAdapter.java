/*
 * Supplies ViewPager2 with one order-list fragment per tab, passing each tab's payedFlag to
 * MineOrderFragment.newInstance; the page count is zero until setTabs provides a non-empty list.
 */
package com.zalvator.gtaskillc.mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.gtaskillc.mine.MineOrderFragment;

import java.util.ArrayList;

public class MineOrderFragmentAdapter extends FragmentStateAdapter {

    private ArrayList<OrderTab> tabs;

    public MineOrderFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setTabs(ArrayList<OrderTab> tabs) {
        // Stores the caller's list itself rather than a copy, so getTabs returns that same list
        // and later edits to it need another notify call.
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;

        // Every case builds the same fragment type; only the tab's payedFlag differs between
        // pages.
        switch (tabs.get(position).payedFlag) {
            case 0:
                fragment = MineOrderFragment.newInstance(tabs.get(position).payedFlag);
                break;
            case 1:
                fragment = MineOrderFragment.newInstance(tabs.get(position).payedFlag);
                break;
            default:
                fragment = MineOrderFragment.newInstance(tabs.get(position).payedFlag);
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        if (tabs != null && tabs.size() > 0) {
            return tabs.size();
        }
        return 0;
    }


    public ArrayList<OrderTab> getTabs() {
        return tabs;
    }

    /**
     * One pager tab: its title and the payedFlag handed to its fragment.
     */
    public static class OrderTab {
        public String title;
        public int payedFlag;
    }
}
