/*
 * Keeps the three views of one icon row, plus the adapter that created it.
 */
package net.brirerel.brasilfixtures.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconRowHolder {
	ImageView icon;
	TextView name;
	TextView description;
	final IconRowAdapter adapter;

	IconRowHolder(IconRowAdapter adapter) {
		this.adapter = adapter;
	}
}
