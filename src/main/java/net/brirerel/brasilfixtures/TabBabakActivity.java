/*
 * Shows a tabbed screen whose pager adapter is built from AppData.stageNames, with the tab strip
 * bound to that pager. The back key and the toolbar's up button both go through showAdThenFinish.
 * That method either finishes at once or shows the interstitial with TabBabakAdListener attached.
 */
package net.brirerel.brasilfixtures;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;

import net.brirerel.brasilfixtures.adapter.TabPagerAdapter;

public class TabBabakActivity extends android.support.v7.app.AppCompatActivity {
    private TabPagerAdapter tabPagerAdapter;
    private ViewPager viewPager;


    private void setupTabs() {
        // The pager must have its adapter before setupWithViewPager, because the TabLayout builds
        // its tabs from the adapter's pages.
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), AppData.stageNames);
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(tabPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * If isLoaded() returns false the screen finishes at once; otherwise TabBabakAdListener is attached
     * before show() and finish() is not called here.
     */
    private void showAdThenFinish() {

        MyApplication application = (MyApplication) getApplication();
        InterstitialAd mInterstitialAd = application.getInterstitialAd();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.setAdListener(new TabBabakAdListener(this));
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
        setContentView(R.layout.activity_tab_group);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar reflects this toolbar only after setSupportActionBar, so the up
        // arrow is enabled afterwards.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tab_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            // android.R.id.home is the up arrow enabled in onCreate; it takes the same path as the
            // back key.
            showAdThenFinish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
