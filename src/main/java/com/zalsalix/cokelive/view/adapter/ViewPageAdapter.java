/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2, one page per entry, hosted by either
 * a fragment or an activity.
 */
package com.zalsalix.cokelive.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPageAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public ViewPageAdapter(@NonNull Fragment fragment, List<Fragment> f) {
        super(fragment);
        this.fragments=f;
    }
    public ViewPageAdapter(@NonNull FragmentActivity fragmentManager, List<Fragment> f) {
        super(fragmentManager);
        this.fragments=f;
    }

    /**
     * Returns the instance already held in the list instead of building a new one; the position
     * must lie below the size reported by getItemCount.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
