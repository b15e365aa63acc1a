/*
 * Filters ScoreActivity by the club at the chosen position in the activity's own clubNames list,
 * not AppData's, so that list must match the spinner's order. A cleared selection does nothing.
 */
package net.brirerel.brasilfixtures;

import android.view.View;
import android.widget.AdapterView;

class ScoreSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener
{
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ScoreSpinnerListener(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override 
    public void onNothingSelected(AdapterView<?> parent) 
	{	
	}

	@Override 
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
		activity.filterByClub(activity.clubNames.get(position));
    }	
	
}
