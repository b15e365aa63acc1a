/*
 * Caches the views of either a header row or a score row for ScoreListAdapter, so one class serves
 * both layouts. The constructor looks up every id in the given view. findViewById returns null for
 * an id the inflated layout lacks, so callers should only touch the fields of the layout they
 * bound. A cast that fails inside a try block skips that block's remaining lookups, leaving those
 * fields null.
 */
package net.brirerel.brasilfixtures.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brirerel.brasilfixtures.R;

public class ScoreViewHolder extends RecyclerView.ViewHolder {
	TextView title;

	// score row view holder
	TextView clubA; // clubA
	TextView clubB; // clubB
	TextView scoreA; // scoreA
	TextView scoreB; // scoreB
	TextView time; // time
	LinearLayout scoreRow; // row
	ImageView clubAIcon; // club icon
	ImageView clubBIcon; // club icon
	
	ImageView reminderButton; // reminder 

	public ScoreViewHolder(View v) {
		super(v);

		// header row view
		try {
			title = (TextView) v.findViewById(R.id.title);
		} catch (Exception e) {

		}

		// score row view holder
		try {
			scoreRow = (LinearLayout) v.findViewById(R.id.llscore);
			clubA = (TextView) v.findViewById(R.id.cluba);
			clubB = (TextView) v.findViewById(R.id.clubb);
			scoreA = (TextView) v.findViewById(R.id.scorea);
			scoreB = (TextView) v.findViewById(R.id.scoreb);
			time = (TextView) v.findViewById(R.id.tvtime);
			clubAIcon = (ImageView) v.findViewById(R.id.imgcluba);
			clubBIcon = (ImageView) v.findViewById(R.id.imgclubb);
			reminderButton = (ImageView) v.findViewById(R.id.tbReminder);
		} catch (Exception e) {

		}
	}
}
