/*
 * Hands ViewPager2 the caller's list of fragments: createFragment returns the fragment at the page
 * index and getItemCount is the list's size. The list must not be null, since getItemCount calls
 * size on it.
 */
package com.evredor.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments; page i is fragments.get(i).
 */
public class BasePager2Adapter extends FragmentStateAdapter {
    private List<? extends Fragment> fragments;

    public BasePager2Adapter(@NonNull FragmentActivity fragmentActivity, List<? extends Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The list's own instance is returned rather than a new one, and a position past the end
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
