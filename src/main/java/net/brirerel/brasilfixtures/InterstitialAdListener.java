/*
 * Logs interstitial ad loading results under the InterstitialAd tag after the base AdListener
 * runs. The application reference is not used by either callback.
 */
package net.brirerel.brasilfixtures;

import android.util.Log;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener
{
	final MyApplication application;
	
	//---constructor----------------------------------------------------------------------------------------
	InterstitialAdListener(MyApplication application)
	{
		super(); 
		this.application = application;
	}
	
	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		Log.d("InterstitialAd", "onAdLoaded");
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		super.onAdFailedToLoad(errorCode);
		// errorCode is logged as the raw number the ads SDK passes.
		Log.d("InterstitialAd", "onAdFailedToLoad with error: "	+ errorCode);
	}
	
}
