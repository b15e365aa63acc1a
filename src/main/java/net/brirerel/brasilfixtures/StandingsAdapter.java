/*
 * Binds the standings list built by getStandings to rows of one layout, where row 0 is the label
 * entry and later rows are teams in ranked order. Each MatchInfo field is copied as text into a
 * StandingsViewHolder, and the row's index decides its position number and background color.
 */
package net.brirerel.brasilfixtures;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.brirerel.brasilfixtures.model.MatchInfo;

public class StandingsAdapter extends android.support.v7.widget.RecyclerView.Adapter <StandingsViewHolder>
{
	/**
	 * Cast to MatchInfo at bind time. The list is kept by reference, so changes to it need a
	 * notify call before they show.
	 */
	List items;    
    Context context;
	
	public StandingsAdapter(List data, Context context)
	{
		this.items = data;
		this.context = context;		
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

    @Override
    public StandingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
    {
        return createRow(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) 
    {
    	super.onAttachedToRecyclerView(recyclerView);    	
    }

	@Override
	public void onBindViewHolder(StandingsViewHolder holder, int position) 
	{
		bindRow(holder, position);	
	}

	public void bindRow(StandingsViewHolder holder, int position)
	{
		MatchInfo matchInfo = (MatchInfo)items.get(position);
		
		holder.clubView.setText(matchInfo.getTeamName());
		holder.playedView.setText(matchInfo.getPlayed());
		holder.wonView.setText(matchInfo.getWon());
		holder.drawnView.setText(matchInfo.getDrawn());
		holder.lostView.setText(matchInfo.getLost());
		holder.goalsForView.setText(matchInfo.getGoalsFor());
		holder.goalsAgainstView.setText(matchInfo.getGoalsAgainst());		
		holder.pointsView.setText(matchInfo.getPoints());
		// Row 0 is the header, so a team's position is its row number.
		holder.positionView.setText(position == 0 ? "" : "" + position);
		
		// Header row DarkTurquoise, odd team rows LightSkyBlue, even ones Aquamarine: positions 1,
		// 2 and 3 go LightSkyBlue, Aquamarine, LightSkyBlue. Every branch sets a color, so a
		// recycled holder never keeps the previous row's color.
		if (position == 0)
			holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.DarkTurquoise));	
		else 
		{
			if (position % 2 == 1) 
				holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.LightSkyBlue));
			else 
				holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.Aquamarine));
		}	
	}

    /**
     * viewType is ignored; every row, header included, uses list_item_grup.
     */
    public StandingsViewHolder createRow(ViewGroup parent, int viewType) 
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_grup, parent, false);
        return new StandingsViewHolder(v);
    }	
}
