/*
 * Finishes TabBabakActivity once its ad has been closed, after the base AdListener callback runs.
 */
package net.brirerel.brasilfixtures;

class TabBabakAdListener extends com.google.android.gms.ads.AdListener
{
	final TabBabakActivity activity;

	//---constructor----------------------------------------------------------------------------------------
	TabBabakAdListener(TabBabakActivity activity)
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
