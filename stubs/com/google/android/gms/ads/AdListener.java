// Stand-in for the Google Mobile Ads SDK, which is not used here: serves no ads.
package com.google.android.gms.ads;

/** Ad events under the SDK's shrunk names: a() loaded, c() closed. */
public class AdListener {

	public void a() {
	}

	public void c() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
