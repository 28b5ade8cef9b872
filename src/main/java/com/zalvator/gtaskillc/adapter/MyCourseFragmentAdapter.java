package com.zalvator.gtaskillc.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.gtaskillc.mycourses.fragment.HaveLearnedFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 结合ViewPager2显示我的课程的适配器。
 */
public class MyCourseFragmentAdapter extends FragmentStateAdapter {
    /**
     * Titles double as fragment cache keys, so duplicate titles share one fragment.
     */
    private ArrayList<String> titles;

    // 缓存所有的fragment，避免重复创建。
    private HashMap<String, Fragment> fragmentCache = new HashMap<>();

    public MyCourseFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Replacing the titles refreshes the pager; fragments already cached under the same title are
     * reused.
     */
    public void setTitles(ArrayList<String> titles){
        this.titles = titles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A cached fragment for this title is returned instead of creating a new one.
        String key = titles.get(position);
        Fragment fragment = fragmentCache.get(key);
        if (fragment != null) {
            return fragmentCache.get(key);
        }

        // Only position 0 builds a fragment here.
        if (position == 0) {
            fragment = new HaveLearnedFragment();
        }

        fragmentCache.put(key, fragment);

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
