/*
 * Finishes TopScoreActivity when its ad is closed, once the base AdListener has handled the event.
 */
package net.brirerel.brasilfixtures;

class TopScoreAdListener extends com.google.android.gms.ads.AdListener
{
	final TopScoreActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	TopScoreAdListener(TopScoreActivity activity)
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
