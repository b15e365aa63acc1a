/*
 * Lists either the top scorers or the top assists held in AppData, chosen by the "id" string extra
 * of the starting intent. The value "1" picks AppData.topScorers with the goal-scorer title, and
 * any other value picks AppData.topAssists. The adapter wraps the shared list object as it is when
 * the activity is created. The back key and the up button go through showAdThenFinish, and a
 * native banner ad is requested during onCreate.
 */
package net.brirerel.brasilfixtures;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

import net.brirerel.brasilfixtures.adapter.TopScorersAdapter;

public class TopScoreActivity extends android.support.v7.app.AppCompatActivity {

    private RecyclerView topRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog progressDialog;
    private TopScorersAdapter topScorersAdapter;
    public ArrayList items = new ArrayList();
    private Context context;
    private TextView titleView;
    /**
     * Stays empty unless the starting intent carries an id extra.
     */
    private String selectedId="";

    /**
     * If isLoaded() returns false the activity finishes at once; otherwise TopScoreAdListener is attached
     * before show() and finish() is not called here.
     */
    private void showAdThenFinish() {
        MyApplication application = (MyApplication) getApplication();
        InterstitialAd mInterstitialAd = application.getInterstitialAd();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.setAdListener(new TopScoreAdListener(this));
            mInterstitialAd.show();
        } else {
            finish();
        }
    }
    public void loadBannerAd() {
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);

        // Two test devices are registered, and they receive test ads instead of live ones.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("C0FF10ABE894B18F7597BFDC6B41DAE0").addTestDevice("94B1896B92C4CDE502C0EEC7D604F97A")
                        .build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        showAdThenFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_score);
        progressDialog = new ProgressDialog(this);
        context = this;
        titleView = (TextView) findViewById(R.id.tv_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        topRecyclerView = (RecyclerView) findViewById(R.id.top_recycler_view);
        topRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        topRecyclerView.setLayoutManager(layoutManager);
        loadBannerAd();
        Intent intent=getIntent();
        // Without an id extra no adapter is created, so the RecyclerView gets a null adapter and
        // shows nothing.
        if(intent.hasExtra("id")){
            selectedId=intent.getStringExtra("id");
            if(selectedId.equals("1"))
            {
                titleView.setText(getResources().getString(R.string.top_5_goal_scorer));
                // When parseStandings filled topScorers, its row 0 is the label row, so it appears
                // as the first item.
                topScorersAdapter=new TopScorersAdapter(AppData.topScorers,context);
            }
            else
            {
                // Any id other than "1" lands here, and this title is fixed text rather than a
                // string resource.
                titleView.setText("Top 5 Assist");
                topScorersAdapter=new TopScorersAdapter(AppData.topAssists,context);
            }
        }
        topRecyclerView.setAdapter(topScorersAdapter);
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

            // The up arrow takes the same path as the back key.
            showAdThenFinish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}
