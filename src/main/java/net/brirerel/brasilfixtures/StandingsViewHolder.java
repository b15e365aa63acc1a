/*
 * Looks up the views of one list_item_grup row once, when the holder is created, so bindRow only
 * sets text and colors. There is one field per MatchInfo value, plus the row container and the
 * position column.
 */
package net.brirerel.brasilfixtures;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandingsViewHolder extends RecyclerView.ViewHolder 
{			
	LinearLayout rowLayout;
	TextView clubView, playedView, wonView, drawnView, lostView;
    TextView goalsForView, goalsAgainstView, pointsView, positionView;    
    
	StandingsViewHolder(View v)
	{
		super(v);
		
		// findViewById returns null for an id missing from the layout, and that would fail only
		// later, when bindRow uses the field.
		rowLayout = (LinearLayout) v.findViewById(R.id.llitemgrup);
		clubView = (TextView) v.findViewById(R.id.tvclub);
        playedView = (TextView) v.findViewById(R.id.tvp);
        wonView = (TextView) v.findViewById(R.id.tvw);
        drawnView = (TextView) v.findViewById(R.id.tvd);
        lostView = (TextView) v.findViewById(R.id.tvl);
        goalsForView = (TextView) v.findViewById(R.id.tvf);
        goalsAgainstView = (TextView) v.findViewById(R.id.tva);
        pointsView = (TextView) v.findViewById(R.id.tvpts);
        positionView = (TextView) v.findViewById(R.id.tvseq);
	}	
}
