/*
 * Finishes KlasemenActivity once its ad is closed, so closing the ad also leaves that screen.
 */
package net.brirerel.brasilfixtures;

class KlasemenAdListener extends com.google.android.gms.ads.AdListener
{
	final KlasemenActivity activity;
	
	//---constructor----------------------------------------------------------------------------------------
	KlasemenAdListener(KlasemenActivity activity)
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
