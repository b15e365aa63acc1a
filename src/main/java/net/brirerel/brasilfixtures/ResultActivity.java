/*
 * Fetches the played matches with one Volley POST, parses them into Fixture objects and shows them
 * in a RecyclerView grouped into day sections. matches keeps every parsed fixture, while
 * filteredMatches is the separate copy that the club filter rebuilds, so picking a club never
 * loses data. When the server gives nothing usable, the local fixtures dated before now are shown
 * instead. Back and Up both leave through the shared interstitial.
 */
package net.brirerel.brasilfixtures;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import net.brirerel.brasilfixtures.adapter.ScoreListAdapter;
import net.brirerel.brasilfixtures.model.Fixture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results screen: the played matches from the server, grouped by day with a club filter; on a
 * failed request, the local results before now.
 */
public class ResultActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Every fixture of the last parsed response; only parseMatches changes it, and filterByClub
     * only reads it.
     */
    ArrayList matches = new ArrayList();
    /**
     * The fixtures on screen; parseMatches sets it to a shallow copy of matches, so filterByClub
     * can clear and refill it without emptying matches.
     */
    ArrayList filteredMatches = new ArrayList();
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private Spinner clubSpinner;
    private RecyclerView resultRecyclerView;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        clubSpinner = (Spinner) findViewById(R.id.spinnerClub);
        resultRecyclerView = (RecyclerView) findViewById(R.id.list);
        gridLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.grid_span_1));
        resultRecyclerView.setLayoutManager(gridLayoutManager);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.load_data_fixtures));
        progressDialog.show();
        ResultRequest stringRequest = new ResultRequest(this, Request.Method.POST, AppData.serverUrl() + "/api/listdata.php",
                new ResultResponseListener(this), new ResultErrorListener(this));
        // Uses a 6 s timeout and one retry. With multiplier 1.0, Volley doubles the timeout for
        // the retry, so a silent server costs about 6 s + 12 s before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0F));
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue this screen created, so its workers end with the screen; requestQueue is
        // always set in onCreate before this can run.
        requestQueue.stop();
    }

    final void hideProgress() {
        // The check lets this run more than once, or after the dialog has already gone, without
        // dismissing a dialog that is not showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    final void parseMatches(String response) {
        matches.clear();
        try {
            JSONArray matchesArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < matchesArray.length(); i++) {
                JSONObject c = matchesArray.getJSONObject(i);
                Fixture fixture = new Fixture();
                fixture.setId(c.getString("ID"));
                fixture.setDate(c.getString("DDATE"));
                fixture.setHomeTeam(c.getString("HOME_TEAM"));
                fixture.setAwayTeam(c.getString("AWAY_TEAM"));
                fixture.setHomeScore(c.getString("HT_SCORE"));
                fixture.setAwayScore(c.getString("AT_SCORE"));
                matches.add(fixture);
            }
        } catch (JSONException e) {
            Log.d("ResultActivity", "errorJSON");
        }
        // clone copies the list but shares the Fixture objects with matches.
        filteredMatches = (ArrayList) matches.clone();
    }

    /** One MatchGroup a day, days in order, fixtures in their list order. */
    private ArrayList groupByDay(List<Fixture> fixtures) {
        // The day key is the text before the first space, e.g. "2028-03-04 19:00:00" gives
        // "2028-03-04". The TreeSet drops duplicates and orders keys as strings, which is date
        // order for year-first dates like this.
        TreeSet<String> days = new TreeSet<>();
        for (Fixture f : fixtures) {
            days.add(f.getDate().split(" ")[0]);
        }
        ArrayList groups = new ArrayList();
        for (String day : days) {
            ArrayList dayMatches = new ArrayList();
            // Each day scans the whole list, so the work grows with days times fixtures; an empty
            // list gives no groups.
            for (Fixture f : fixtures) {
                if (day.equals(f.getDate().split(" ")[0])) dayMatches.add(f);
            }
            groups.add(new MatchGroup(day, dayMatches));
        }
        return groups;
    }

    final void showFilteredMatches() {
        ScoreListAdapter adapter = new ScoreListAdapter(groupByDay(filteredMatches), this);
        adapter.setLayoutManager(gridLayoutManager);
        resultRecyclerView.setAdapter(adapter);
    }

    final void showGroupedMatches() {
        // An empty first bound with now as the second asks DatabaseHelper for the local fixtures
        // dated before now. These come back in ID order, and groupByDay then puts them in day
        // order.
        ArrayList localMatches = new DatabaseHelper(this).getFixtures(ScoreActivity.database, "",
                AppData.dateTimeFormat.format(new Date()));
        // filterByClub works on matches only, and calling it replaces this adapter with one built
        // from server fixtures.
        GroupedListAdapter adapter = new GroupedListAdapter(groupByDay(localMatches));
        adapter.setLayoutManager(gridLayoutManager);
        resultRecyclerView.setAdapter(adapter);
    }

    final void setupClubSpinner() {
        // The entries are AppData.clubNames as it is at this call; picked entries go to
        // ResultSpinnerListener.
        clubSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, AppData.clubNames));
        clubSpinner.setOnItemSelectedListener(new ResultSpinnerListener(this));
    }

    /** The all-clubs label keeps every match; a club name keeps the matches it played in. */
    public void filterByClub(String teamFilter) {
        filteredMatches.clear();
        // Example: Gremio keeps Flamengo against Gremio and Gremio against Palmeiras and drops the
        // rest. Names must match exactly, so any difference in case or spacing drops a match.
        boolean allClubs = teamFilter.equals(getString(R.string.allclub));
        for (Fixture f : (ArrayList<Fixture>) matches) {
            if (allClubs || f.getHomeTeam().equals(teamFilter)
                    || f.getAwayTeam().equals(teamFilter)) filteredMatches.add(f);
        }
        showFilteredMatches();
    }

    /**
     * When the shared ad is loaded, its listener is replaced with ResultAdListener and the screen
     * stays open while the ad shows; otherwise the screen finishes at once.
     */
    private void showAdThenFinish() {
        MyApplication application = (MyApplication) getApplication();
        InterstitialAd mInterstitialAd = application.getInterstitialAd();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.setAdListener(new ResultAdListener(this));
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showAdThenFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
