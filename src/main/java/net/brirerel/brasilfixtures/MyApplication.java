/*
 * Keeps one interstitial ad for the whole process, which each screen's exit step fetches through
 * getInterstitialAd.
 */
package net.brirerel.brasilfixtures;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial the screens show on their way out.
 */
public class MyApplication extends Application {

    private InterstitialAd interstitialAd;

    /**
     * Each call builds a fresh ad, replacing the earlier one, and starts loading it;
     * getInterstitialAd returns null until this has run once.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
