package net.brirerel.brasilfixtures;

import android.view.View;
import android.widget.AdapterView;

/**
 * Filters ResultActivity by the club found at the chosen position in AppData.clubNames, so the
 * spinner entries must be in the same order as that list. A cleared selection does nothing.
 */
class ResultSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener
{
	final ResultActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ResultSpinnerListener(ResultActivity activity)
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
		activity.filterByClub(AppData.clubNames.get(position));
    }	
}
