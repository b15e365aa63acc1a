/*
 * Finishes ScoreActivity on any click of the view it is set on, the same as
 * ScoreBackClickListener.
 */
package net.brirerel.brasilfixtures;

import android.view.View;

class ScoreFinishClickListener implements android.view.View.OnClickListener
{		
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ScoreFinishClickListener(ScoreActivity activity)
	{
		this.activity = activity;
	}		
		
	@Override
	public void onClick(View v)
	{
		activity.finish();			
	}
}
