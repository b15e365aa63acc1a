package net.brirerel.brasilfixtures.adapter;

import android.support.v4.app.ad;
import android.support.v4.app.ao;
import android.support.v4.app.t;

import net.brirerel.brasilfixtures.TabBabakFragment;

/**
 * Supplies one page per entry in titles; that array fixes the page count and every title.
 */
public class TabPagerAdapter extends ao {

	String[] titles;

	public TabPagerAdapter(ad fm, String[] t) {
		super(fm);
		titles = t;
	}

	@Override
	public t a(int position) {
		// Pages are numbered from 1, so position 0 yields newInstance(1).
		return (new TabBabakFragment()).newInstance(position + 1);
	}

	@Override
	public int b() {
		return titles.length;
	}

	@Override
	public CharSequence c(int position) {
		return titles[position];

	}

}
