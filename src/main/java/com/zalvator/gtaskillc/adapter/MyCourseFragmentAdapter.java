package com.zalvator.gtaskillc.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.gtaskillc.mycourses.fragment.HaveLearnedFragment;

import java.util.ArrayList;

/**
 * 结合ViewPager2显示我的课程的适配器。
 */
public class MyCourseFragmentAdapter extends FragmentStateAdapter {
    private ArrayList<String> titles;

    public MyCourseFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Replacing the titles refreshes the pager.
     */
    public void setTitles(ArrayList<String> titles){
        this.titles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pager asks again only for a page whose fragment it removed, so each call builds a
        // new one.
        Fragment fragment;

        // Only position 0 builds a course fragment here; other positions get an empty page.
        if (position == 0) {
            fragment = new HaveLearnedFragment();
        } else {
            fragment = new Fragment();
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // Null or empty titles give zero pages, so createFragment is never asked for a position.
        return (titles != null && titles.size() > 0) ? titles.size() : 0;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }
}
