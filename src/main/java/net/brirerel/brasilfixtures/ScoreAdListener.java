/*
 * After the ad on ScoreActivity closes, shows the rate dialog instead of finishing the activity.
 */
package net.brirerel.brasilfixtures;

class ScoreAdListener extends com.google.android.gms.ads.AdListener
{
	final ScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	ScoreAdListener(ScoreActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed()
	{
		super.onAdClosed();
		activity.showRateDialog();
	}
	
}
