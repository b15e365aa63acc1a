// Stand-in for the Google Mobile Ads SDK, which is not used here: serves no ads. It counts as
// loaded once loaded; showing it closes it at once and leaves it unloaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		// Calls back at once, whereas the SDK calls back only after loading asynchronously.
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			listener.onAdClosed();
		}
	}
}
