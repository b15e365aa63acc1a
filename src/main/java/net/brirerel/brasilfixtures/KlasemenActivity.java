/*
 * Lists the rows of AppData.standings in a vertical RecyclerView. Both the Back key and the action
 * bar's Up arrow go through one exit step. That step shows the application's shared interstitial
 * ad when it has loaded, and otherwise finishes at once.
 */
package net.brirerel.brasilfixtures;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Standings screen: AppData.standings, header row first.
 */
public class KlasemenActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * The shared ad's listener is replaced with KlasemenAdListener, so its events reach this
     * screen; the screen stays open while the ad shows.
     */
    private void showAdThenFinish() {
        MyApplication application = (MyApplication) getApplication();
        InterstitialAd mInterstitialAd = application.getInterstitialAd();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.setAdListener(new KlasemenAdListener(this));
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        showAdThenFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klasemen);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView standingsView = (RecyclerView) findViewById(R.id.list);
        standingsView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list that AppData.standings holds at this moment; assigning a new
        // list there later does not reach this adapter.
        standingsView.setAdapter(new StandingsAdapter(AppData.standings, this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showAdThenFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
