/*
 * Holds the single text view with id title that every header and row layout used by
 * GroupedListAdapter must contain.
 */
package net.brirerel.brasilfixtures;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class TitleViewHolder extends RecyclerView.ViewHolder
{			
	final TextView titleView;
	
	public TitleViewHolder(View v) 
	{
		super(v);
		titleView = (TextView) v.findViewById(R.id.title);
	}	
}
