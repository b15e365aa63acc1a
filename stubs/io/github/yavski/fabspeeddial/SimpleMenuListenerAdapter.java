// Stand-in for the fab-speed-dial library, which no registry serves.
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public class SimpleMenuListenerAdapter {

	public boolean onMenuItemSelected(MenuItem menuItem) {
		return false;
	}
}
