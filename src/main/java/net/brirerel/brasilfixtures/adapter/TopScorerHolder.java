/*
 * Looks up the row layout, name view and goals view of one top-scorer item once, so
 * TopScorersAdapter can bind them later without searching the view again.
 */
package net.brirerel.brasilfixtures.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brirerel.brasilfixtures.R;

public class TopScorerHolder extends RecyclerView.ViewHolder {
	LinearLayout row;
	TextView name;
	TextView goals;

	TopScorerHolder(View v) {
		super(v);
		row = (LinearLayout) v.findViewById(R.id.llitemtop);
		name = (TextView) v.findViewById(R.id.tvname);
		goals = (TextView) v.findViewById(R.id.tvgoal);
	}
}
