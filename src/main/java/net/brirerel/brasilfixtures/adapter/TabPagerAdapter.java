/*
 * Supplies one TabBabakFragment page per title, passing newInstance a 1-based page number
 * (position 0 gives 1). The titles array sets both the page count and each tab label.
 */
package net.brirerel.brasilfixtures.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import net.brirerel.brasilfixtures.TabBabakFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

	String[] titles;

	public TabPagerAdapter(FragmentManager fm, String[] t) {
		super(fm);
		titles = t;
	}

	@Override
	public Fragment getItem(int position) {
		return (new TabBabakFragment()).newInstance(position + 1);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];

	}

}
