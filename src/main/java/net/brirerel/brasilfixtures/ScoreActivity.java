/*
 * Runs the main schedule screen. It loads standings, top scorers and fixtures from the league
 * server, upserts each row into local SQLite tables, then reads the tables back to drive the
 * date-grouped fixture list and the club filter spinner. When online, fetchTeams starts the chain,
 * parseStandings ends by sending the fixture request, and that request's listener calls
 * parseFixtures. When offline, reloadLocalData shows what is stored. The static database is opened
 * in onCreate and must be open before any parse method or updateFixtureRecord runs. Results are
 * mirrored into AppData for other screens, and the back key goes through an interstitial ad and an
 * exit dialog.
 */
package net.brirerel.brasilfixtures;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.brirerel.brasilfixtures.adapter.ScoreListAdapter;
import net.brirerel.brasilfixtures.model.Fixture;
import net.brirerel.brasilfixtures.model.MatchInfo;
import net.brirerel.brasilfixtures.model.ScorerEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreActivity extends android.support.v7.app.AppCompatActivity {

    public static int defaultLimit = 9;
    RecyclerView rv;
    Context context;
    DatabaseHelper dbHelper;
    TextView todayLabel;
    /**
     * Row 0 holds column labels, and reloadLocalData skips it when collecting club names.
     */
    public ArrayList standings = new ArrayList();
    /**
     * Holds the fixtures actually listed. groupFixturesByDate reads it and filterByClub rebuilds
     * it in place.
     */
    ArrayList filteredFixtures = new ArrayList();
    ArrayList<MatchGroup> dateGroups = new ArrayList<>();
    FabSpeedDial fabSpeedDial;
    /**
     * Static so updateFixtureRecord can run without an instance. It is assigned in onCreate and
     * closed in onDestroy.
     */
    static SQLiteDatabase database;
    ConnectionChecker connectionChecker;
    /**
     * Sorted team names with the all-clubs label inserted at index 0; the spinner adapter wraps
     * this list.
     */
    List<String> clubNames = new ArrayList<>();
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    ArrayList fixtures = new ArrayList();
    private Spinner clubSpinner;
    private RecyclerView fixtureRecyclerView;
    private GridLayoutManager gridLayoutManager;
    ArrayList dateGroupsSource = new ArrayList();
    private RecyclerView myRecyclerView;
    private RecyclerView.LayoutManager linearLayoutManager;
    private String rateStatus = "0";
    /**
     * Writes to this activity's private preferences, the same store loadRateStatus reads. commit
     * writes synchronously before returning.
     */
    void savePreference(String key, String value) {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    boolean adShown = false;
    /**
     * Sets only ID and STATUS on the row with the fixture's ID, so the stored reminder flag
     * changes and the other columns stay. If no row has that ID, nothing is inserted.
     */
    public static void updateFixtureRecord(Fixture fixture) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("ID", fixture.getId());
        initialValues.put("STATUS", fixture.getReminderFlag());
        database.update("tbl_fixtures", initialValues, "ID=?", new String[]{fixture.getId()});
    }

    /**
     * Each fixture is kept in memory and upserted into tbl_fixtures. The written values have no
     * STATUS column, so a reminder flag saved by updateFixtureRecord survives a refresh.
     */
    final void parseFixtures(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray fixturesArray = jsonObject.getJSONArray("data");
            fixtures.clear();
            for(int i=0;i<fixturesArray.length();i++){
                Fixture fixture = new Fixture();
                JSONObject c = fixturesArray.getJSONObject(i);
                fixture.setId(c.getString("ID"));
                fixture.setDate(c.getString("DDATE"));
                fixture.setHomeTeam(c.getString("HOME_TEAM"));
                fixture.setAwayTeam(c.getString("AWAY_TEAM"));
                fixture.setHomeScore(c.getString("HT_SCORE"));
                fixture.setAwayScore(c.getString("AT_SCORE"));
                fixtures.add(fixture);

                ContentValues initialValues = new ContentValues();
                initialValues.put("ID", c.getString("ID"));
                initialValues.put("DDATE", c.getString("DDATE"));
                initialValues.put("HOME_TEAM", c.getString("HOME_TEAM"));
                initialValues.put("AWAY_TEAM", c.getString("AWAY_TEAM"));
                initialValues.put("HT_SCORE", c.getString("HT_SCORE"));
                initialValues.put("AT_SCORE", c.getString("AT_SCORE"));
                // update returns the count of changed rows. A count of 0 means the ID is new: a
                // first refresh that sees ID 42 inserts it, and later refreshes overwrite that
                // row.
                long rowId = database.update("tbl_fixtures", initialValues, "ID=?", new String[]{c.getString("ID")});
                if (rowId == 0) {
                    database.insert("tbl_fixtures", "ID", initialValues);
                }
            }
            // These clones are replaced at once by reloadLocalData. What is shown is therefore the
            // stored fixtures from yesterday onward, not the raw response.
            filteredFixtures = (ArrayList) fixtures.clone();
            AppData.fixtures = (ArrayList) fixtures.clone();
            reloadLocalData();
        } catch (JSONException e) {
            Log.d("MainActivity", "errorJSONs");
        }
        // fixtures is empty here when the response failed to parse (fetchFixtures cleared it
        // before sending) or when the reload found no rows. In both cases the tables are read
        // again.
        if (fixtures.size() == 0) {
            reloadLocalData();
        }
    }

    final void parseStandings(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray klasemenArray = jsonObject.getJSONArray("data");
            standings.clear();
            // The label row goes first, so index 0 of standings is never a team in this path.
            standings.add(buildHeaderRow());
            for (int i = 0; i < klasemenArray.length(); i++) {
                MatchInfo m = new MatchInfo();
                JSONObject object = klasemenArray.getJSONObject(i);
                m.setId(object.getString("ID"));
                m.setTeamName(object.getString("TEAM_NAME"));
                m.setCode(object.getString("CODE"));
                m.setPlayed(object.getString("P"));
                m.setWon(object.getString("W"));
                m.setDrawn(object.getString("D"));
                m.setLost(object.getString("L"));
                m.setGoalsFor(object.getString("GF"));
                m.setGoalsAgainst(object.getString("GA"));
                m.setPoints(object.getString("POINT"));
                standings.add(m);
                // Club names are the team names, which filterByClub compares with the fixtures' teams.
                clubNames.add(m.getTeamName());

                ContentValues initialValues = new ContentValues();
                initialValues.put("ID", object.getString("ID"));
                initialValues.put("TEAM_NAME", object.getString("TEAM_NAME"));
                initialValues.put("CODE", object.getString("CODE"));
                initialValues.put("P", object.getString("P"));
                initialValues.put("W", object.getString("W"));
                initialValues.put("D", object.getString("D"));
                initialValues.put("L", object.getString("L"));
                initialValues.put("GF", object.getString("GF"));
                initialValues.put("GA", object.getString("GA"));
                initialValues.put("POINT", object.getString("POINT"));

                // Same upsert as for fixtures: zero updated rows means a new team ID, which is
                // then inserted.
                long rowId = database.update("tbl_standings", initialValues, "ID=?", new String[]{object.getString("ID")});
                if (rowId == 0) {
                    database.insert("tbl_standings", "ID", initialValues);
                }

            }
            AppData.standings = standings;
            //scorer data
            AppData.topScorers.clear();
            // Index 0 of topScorers is a label row with ID "0", matching the standings header.
            AppData.topScorers.add(new ScorerEntry("0", "Name", "Goal"));
            JSONArray scorerArray = jsonObject.getJSONArray("datatopscore");

            for (int i=0;i<scorerArray.length();i++) {
                ScorerEntry entry = new ScorerEntry();
                JSONObject object = scorerArray.getJSONObject(i);
                entry.setId(object.getString("ID"));
                entry.setName(object.getString("NAME"));
                entry.setGoals(object.getString("QTY"));
                AppData.topScorers.add(entry);

                ContentValues initialValues = new ContentValues();
                initialValues.put("ID", object.getString("ID"));
                initialValues.put("NAME", object.getString("NAME"));
                initialValues.put("QTY", object.getString("QTY"));
                // CODE goes into the table but is not set on the in-memory entry.
                initialValues.put("CODE", object.getString("CODE"));

                long rowId = database.update("tbl_topscorers", initialValues, "ID=?", new String[]{object.getString("ID")});
                if (rowId == 0) {
                    database.insert("tbl_topscorers", "ID", initialValues);
                }
            }

            // Sorting before inserting the label keeps the all-clubs entry first, whatever its
            // text.
            Collections.sort(clubNames);
            clubNames.add(0, getResources().getString(R.string.allclub));//first item

            AppData.clubNames.clear();
            AppData.clubNames.addAll(clubNames);

            // Any JSONException above skips this call, so a bad standings response means the
            // fixture request is never sent and the local tables are shown instead.
            fetchFixtures();
        } catch (JSONException e) {
            Log.d("MainActivity", "errorJSON");
            reloadLocalData();
        }

    }

    /**
     * Filter list
     */
    final void setupClubSpinner() {
        clubSpinner = (Spinner) findViewById(R.id.spinnerClub);
        // A new adapter wraps the live clubNames list on each call. Selections go to
        // ScoreSpinnerListener.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, clubNames);
        clubSpinner.setAdapter(adapter);
        clubSpinner.setOnItemSelectedListener(new ScoreSpinnerListener(this));
    }
    private void setupFabMenu() {
        fabSpeedDial.setMenuListener(new NavigationMenuListener(this));
        fabSpeedDial.setOnClickListener(new ScoreEmptyClickListener(this));
    }

    final void reloadLocalData() {
        // fixtures from yesterday onwards
        Date currentDate = new Date();
        // The cutoff is the start of the previous day in the device zone: on the 15th it is the
        // 14th at 00:00:00. Calendar.add rolls the first day of a year back into the previous
        // year.
        Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        c.add(Calendar.DAY_OF_YEAR, -1);

        String strSchedGroupDate = AppData.dateFormat.format(c.getTime());
        strSchedGroupDate += " 00:00:00";

        fixtures = dbHelper.getFixtures(ScoreActivity.database, strSchedGroupDate, "");
        filteredFixtures = (ArrayList) fixtures.clone();
        AppData.fixtures = (ArrayList) fixtures.clone();

        //tab standings
        standings = dbHelper.getStandings(database);
        AppData.standings = standings;

        clubNames.clear();
        // Row 0 of standings is the header, not a club.
        for (MatchInfo m : (List<MatchInfo>) standings.subList(1, standings.size())) {
            clubNames.add(m.getTeamName());
        }
        Collections.sort(clubNames);
        clubNames.add(0, getResources().getString(R.string.allclub));//first item
        AppData.clubNames.clear();
        AppData.clubNames.addAll(clubNames);

        // topScorers is replaced by the list from the table, not refilled, so AppData ends up
        // holding a new list object.
        AppData.topScorers.clear();
        AppData.topScorers = dbHelper.getTopScorers(database);
        // Grouping and spinner setup happen here, so every caller of reloadLocalData gets a
        // refreshed list and filter.
        groupFixturesByDate();
        setupClubSpinner();
    }
    /**
     * Requests the fixture list; the response goes to FixturesResponseListener. fixtures is
     * cleared up front, so it stays empty until that response arrives.
     */
    private void fetchFixtures() {
        fixtures.clear();
        progressDialog.setMessage(getString(R.string.load_data_fixtures));
        showProgress();
        KlasemenRequest stringRequest = new KlasemenRequest(this, Request.Method.POST, AppData.serverUrl() + "/api/listdata.php", new FixturesResponseListener(this), new FixturesErrorListener(this));
        // Allows one retry after a 6000 ms timeout. Volley adds timeout × multiplier on retry, so
        // the second attempt waits 12000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0F));
        requestQueue.add(stringRequest);
    }
    final void groupFixturesByDate() {
        dateGroups.clear();
        // The text before the first space is the day. Because it is zero-padded year-month-day,
        // sorting the strings orders the days chronologically.
        Set<String> hashSet = new HashSet<String>();
        for (Fixture f : (ArrayList<Fixture>) filteredFixtures) {
            hashSet.add(f.getDate().split(" ")[0]);
        }
        ArrayList groupDates = new ArrayList();
        groupDates.addAll(hashSet);
        Collections.sort(groupDates);
        // The whole filtered list is scanned for each day, so fixtures inside a group keep their
        // list order. Three fixtures, two of them sharing a day, give one group of two and one
        // group of one.
        for (String date : (ArrayList<String>) groupDates) {
            ArrayList<Fixture> fList = new ArrayList<>();
            for (Fixture f : (ArrayList<Fixture>) filteredFixtures) {
                String[] split = f.getDate().split(" ");
                if(date.equals(split[0])){
                    fList.add(f);
                }
            }
            MatchGroup g = new MatchGroup(date, fList);
            dateGroups.add(g);
        }
        // A new adapter is built on every call, using the grid layout manager set up in onCreate.
        ScoreListAdapter adapter = new ScoreListAdapter(dateGroups, context);
        adapter.setLayoutManager(gridLayoutManager);
        fixtureRecyclerView.setAdapter(adapter);
        // Reminders are rescheduled from the unfiltered AppData.fixtures on every regroup,
        // including each filter change.
        AppData.scheduleReminders(context);
    }




    private void showProgress() {
        // The isShowing checks make showProgress and hideProgress harmless to call when the dialog
        // is already in that state.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }
    final void hideProgress() {
        if (progressDialog.isShowing() == true) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is stopped first. Then the database, the helper and the helper's own handle
        // are closed, and any exception from closing is ignored.
        requestQueue.stop();
        try {
            database.close();
            dbHelper.close();
            dbHelper.closeDatabase();
        } catch (Exception e) {

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRateStatus();
        setContentView(R.layout.activity_main);

        context  = this;
        dbHelper = new DatabaseHelper(this.context);
        try {
            // Failing to prepare the database file ends startup with an Error, because every later
            // step reads or writes it.
            dbHelper.ensureDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            dbHelper.openDatabase();
            // Assigns the static field shared with updateFixtureRecord.
            this.database = dbHelper.getWritableDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        MyApplication application = (MyApplication) getApplication();
        application.loadInterstitialAd();

        todayLabel = (TextView) findViewById(R.id.tvtoday);
        todayLabel.setText(getResources().getString(R.string.schedule));

        clubSpinner=(Spinner)findViewById(R.id.spinnerClub);

        // The dialog and the queue must exist before fetchTeams, which uses both.
        progressDialog = new ProgressDialog(this);
        requestQueue = Volley.newRequestQueue(this);
        fixtureRecyclerView = (RecyclerView) findViewById(R.id.list);
        gridLayoutManager=new GridLayoutManager(this, getResources().getInteger(R.integer.grid_span_1));
        fixtureRecyclerView.setLayoutManager(gridLayoutManager);
        myRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        myRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        myRecyclerView.setLayoutManager(linearLayoutManager);
        connectionChecker = new ConnectionChecker(this.context);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.fab_speed_dial);

        // Online, the chain starts with standings. Offline, a long centered toast appears and
        // stored data is shown. The speed dial menu is set up in both cases.
        if (this.connectionChecker.isConnected()) {
            fetchTeams();
            setupFabMenu();
        } else {
            Toast toast = Toast.makeText(getBaseContext(),
                    getResources().getString(R.string.error_timeout), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            reloadLocalData();
            setupFabMenu();
        }
        loadBannerAd();
    }

    private void showExitDialog() {
        loadRateStatus();
        // ISRATE reads "0" unless another value was saved. In that case the dialog offers yes, no
        // and rate; otherwise the activity finishes at once.
        if (rateStatus.equals("0")) {
            final Dialog icondialog = new Dialog(this);
            icondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            icondialog.setContentView(R.layout.dialogexit);
            Button btyes = (Button) icondialog.findViewById(R.id.btnDialogYes);
            Button btno = (Button) icondialog.findViewById(R.id.btnDialogNo);
            Button btnDialogRate = (Button) icondialog.findViewById(R.id.btnDialogRate);

            btyes.setOnClickListener(new ScoreFinishClickListener(this));
            btno.setOnClickListener(new DismissDialogClickListener(this, icondialog));
            btnDialogRate.setOnClickListener(new RateClickListener(this, icondialog));
            icondialog.show();
        } else {
            finish();
        }
    }

    private void fetchTeams() {
        progressDialog.setMessage(getString(R.string.load_data_team));
        showProgress();
        // Posts to the group endpoint with the same retry policy as fetchFixtures. The response
        // goes to ScoreResponseListener and errors go to ScoreErrorListener.
        ScoreRequest stringRequest = new ScoreRequest(this,
                Request.Method.POST,
                AppData.serverUrl() + "/api/listdatagrup.php",
                new ScoreResponseListener(this),
                new ScoreErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0F));
        requestQueue.add(stringRequest);

    }
    /**
     * Only label text is set; ID and code stay unset on this row.
     */
    private MatchInfo buildHeaderRow() {
        MatchInfo header = new MatchInfo();
        header.setTeamName("Equipo");//TEAM_NAME
        header.setPlayed("PJ");//P
        header.setDrawn("E");//D
        header.setWon("G");//W
        header.setLost("P");//L
        header.setGoalsFor("GF");//GF
        header.setGoalsAgainst("GC");//GA
        header.setPoints("PT");//POINT
        return header;
    }




    private void loadRateStatus() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        rateStatus = preferences.getString("ISRATE", "0");
    }

    /**
     * When isLoaded() on the interstitial returns false, the exit dialog is shown directly instead.
     */
    private void showAdThenExit() {

        MyApplication application = (MyApplication) getApplication();
        InterstitialAd mInterstitialAd = application.getInterstitialAd();
        if (mInterstitialAd.isLoaded()) {
            // The listener is attached before show() is called.
            mInterstitialAd.setAdListener(new ScoreAdListener(this));
            mInterstitialAd.show();
        } else {
            showExitDialog();
        }
    }

    void showRateDialog() {
        // Uses the PauseDialog style and the no-rate layout. Yes goes to ScoreBackClickListener
        // and no to DismissDialogButtonListener.
        final Dialog icondialog = new Dialog(ScoreActivity.this, R.style.PauseDialog);
        icondialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        icondialog.setContentView(R.layout.dialogexitnorate);
        TextView textView = (TextView) findViewById(R.id.textViewRate);
        Button btyes = (Button) icondialog.findViewById(R.id.btnDialogYes);
        Button btno = (Button) icondialog.findViewById(R.id.btnDialogNo);
        btyes.setOnClickListener(new ScoreBackClickListener(this));
        btno.setOnClickListener(new DismissDialogButtonListener(this, icondialog));
        icondialog.show();
    }




    @Override
    public void onBackPressed() {
        showAdThenExit();
    }

    /**
     * Rebuilds filteredFixtures from fixtures: the all-clubs label restores every fixture, any
     * other name keeps fixtures whose home or away team equals it exactly.
     */
    public void filterByClub(String teamFilter) {
        filteredFixtures.clear();
        // The argument is compared with the label's current resource text, the same text placed at
        // index 0 of clubNames.
        if (teamFilter.equals(getResources().getString(R.string.allclub))) {
            filteredFixtures.addAll(fixtures);
        } else {
            for (Fixture f : (ArrayList<Fixture>) fixtures) {
                if (!f.getHomeTeam().equals(teamFilter) && !f.getAwayTeam().equals(teamFilter)) continue;
                filteredFixtures.add(f);
            }
        }
        groupFixturesByDate();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        int id = item.getItemId();

        // Handled items return true, and unknown ids return the superclass result.
        switch (id){
            case R.id.action_epl:
                openAppByPackage("com.example.epl");
                break;
            case R.id.action_iconlicense:
                Intent intent=new Intent(this,IconLicenseActivity.class);
                startActivity(intent);
                break;
            case R.id.action_bundesliga:
                openAppByPackage("com.example.bundesliga");
                break;
            case R.id.action_laliga:
                openAppByPackage("com.example.laliga");
                break;
            case R.id.action_ota:
                Intent intent2=new Intent(this,MyOtherAppActivity.class);
                startActivity(intent2);
                break;
            case R.id.action_itase:
                openAppByPackage("com.example.italyseriea");
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
    public void openAppByPackage(String packageName) {
        Intent mIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (mIntent != null) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        } else {
            Intent mIntent2 = new Intent(Intent.ACTION_VIEW);
            mIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent2.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(mIntent2);
        }
    }
    public void loadBannerAd() {
        AdView adView = (AdView) findViewById(R.id.adView);

        // The builder registers one test device, which gets test ads instead of live ones.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("C0FF10ABE894B18F7597BFDC6B41DAE0")
                        .build();
        adView.loadAd(adRequest);
    }

}
