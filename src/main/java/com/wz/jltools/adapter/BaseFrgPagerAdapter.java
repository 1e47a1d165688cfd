/*
 * FragmentStatePagerAdapter backed by a caller-supplied list of JlBaseFragment. The page count and
 * the pages themselves come straight from that list. setPrimaryItem records which fragment is
 * currently primary so callers can read it through getCurrentFragment.
 */
package com.wz.jltools.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.wz.jltools.JlBaseFragment;

import java.util.ArrayList;

/**
 * Fragment状态adapter
 * 注意：当前页面选中的item应该通过FragmentStatePagerAdapter#setPrimaryItem中来获取
 */
public class BaseFrgPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The reference is stored, not copied, so the caller's later changes to the list change
     * getCount and getItem results.
     */
    private ArrayList<JlBaseFragment> fragments;
    private JlBaseFragment currentFragment;//当前选中Fragment

    public BaseFrgPagerAdapter(FragmentManager fm, ArrayList<JlBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public JlBaseFragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Comparison is by reference, and the cast assumes each page object is a JlBaseFragment;
        // getCurrentFragment stays null until the first setPrimaryItem call.
        if (getCurrentFragment() != object) {
            currentFragment = ((JlBaseFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public JlBaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
