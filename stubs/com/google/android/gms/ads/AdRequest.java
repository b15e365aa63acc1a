// Stand-in for the Google Mobile Ads SDK, which is not used here: serves no ads.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/** Test device ids; the stand-in has no use for them. */
		public Builder addTestDevice(String testDevice) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
