/*
 * When the ad on ResultActivity is closed, the activity finishes after the base callback runs.
 */
package net.brirerel.brasilfixtures;

class ResultAdListener extends com.google.android.gms.ads.AdListener
{
	final ResultActivity activity;

	//---constructor----------------------------------------------------------------------------------------
	ResultAdListener(ResultActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed()
	{
		super.onAdClosed();
		activity.finish();
	}
	
}
