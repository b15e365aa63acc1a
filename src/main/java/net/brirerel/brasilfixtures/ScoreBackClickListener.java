/*
 * Finishes ScoreActivity when the view it is set on is clicked; the clicked view itself is
 * ignored.
 */
package net.brirerel.brasilfixtures;

import android.view.View;

class ScoreBackClickListener implements android.view.View.OnClickListener
{	
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ScoreBackClickListener(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();			
	}
	
}
