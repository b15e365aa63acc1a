/*
 * Click handler with an empty onClick, so a click on its view has no effect.
 */
package net.brirerel.brasilfixtures;

import android.view.View;

class ScoreEmptyClickListener implements android.view.View.OnClickListener
{
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ScoreEmptyClickListener(ScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{		
	}		
	
}
