/*
 * Pages a fixed list of fragments in a ViewPager, with one title per page, and remembers which
 * fragment is currently shown. The ViewPager calls setPrimaryItem when the visible page settles.
 * The fragment cached there is what getCurrentFragment returns, and it is null before the first
 * such call.
 */
package com.evrinix.qushuidao.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.wz.jltools.JlBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RedPacketAdapter extends FragmentStatePagerAdapter {
    private ArrayList<JlBaseFragment> fragments;
    private JlBaseFragment currentFragment;
    private List<String> mTitles;

    /**
     * The titles list needs an entry for every fragment, because getPageTitle indexes it with the
     * same positions that getCount allows. Both lists are kept by reference.
     */
    public RedPacketAdapter(FragmentManager fm, ArrayList<JlBaseFragment> fragments, List<String> mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public JlBaseFragment getItem(int position) {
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
        // The reference comparison skips reassigning when the same page is reported again. The
        // cast holds because getItem only returns JlBaseFragment instances.
        if (getCurrentFragment() != object) {
            currentFragment = ((JlBaseFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }


    public JlBaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
