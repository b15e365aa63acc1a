/*
 * Exercises ScoreActivity under Robolectric in several ways: an offline start from the bundled
 * database, an online start against a local league server, the club filter, a server that refuses
 * connections, and answers that are not JSON. It also covers DatabaseHelper's fixture and
 * standings queries. The server is chosen through the brasilfixtures.server system property.
 * spinnerEntries, insertFixture and startOnline are also used by other test classes.
 */
package net.brirerel.brasilfixtures;

import static net.brirerel.brasilfixtures.TestSupport.*;
import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.brirerel.brasilfixtures.model.Fixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void forgetServer() {
        // Without this, a later test would still point at this test's server, whether it is
        // stopped or not.
        System.clearProperty("brasilfixtures.server");
    }

    /**
     * Lists the items the spinner's adapter holds, in adapter order, whether or not they are on
     * screen.
     */
    static List<Object> spinnerEntries(Spinner spinner) {
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) entries.add(spinner.getAdapter().getItem(i));
        return entries;
    }

    /**
     * Writes one tbl_fixtures row; columns left out, such as STATUS, take whatever default the
     * table gives them.
     */
    static void insertFixture(SQLiteDatabase database, String id, String date, String home, String away,
            String homeScore, String awayScore) {
        ContentValues values = new ContentValues();
        values.put("ID", id);
        values.put("DDATE", date);
        values.put("HOME_TEAM", home);
        values.put("AWAY_TEAM", away);
        values.put("HT_SCORE", homeScore);
        values.put("AT_SCORE", awayScore);
        database.insert("tbl_fixtures", null, values);
    }

    @Test
    public void offlineStartCopiesTheBundledDatabaseAndShowsTheLocalTables() {
        goOffline();
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();

        // The bundled database is stored under the name soccer.png in the database directory.
        assertTrue(activity.getDatabasePath("soccer.png").exists());
        // Even with no network, the toast shown is the timeout message.
        assertEquals(activity.getString(R.string.error_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        // With no club data, the spinner holds only the all-clubs label.
        assertEquals(Arrays.asList(activity.getString(R.string.allclub)),
                spinnerEntries((Spinner) activity.findViewById(R.id.spinnerClub)));
    }

    @Test
    public void getFixturesGivesUpcomingRowsByDateOrEarlierRowsById() {
        goOffline();
        Robolectric.buildActivity(ScoreActivity.class).setup();
        SQLiteDatabase database = ScoreActivity.database;
        insertFixture(database, "1", "2030-01-02 10:00:00", "A", "B", "?", "?");
        insertFixture(database, "2", "2030-01-01 10:00:00", "C", "D", "?", "?");
        insertFixture(database, "3", "2020-01-01 10:00:00", "A", "C", "1", "0");
        insertFixture(database, "4", "2020-03-01 10:00:00", "B", "D", "2", "2");
        insertFixture(database, "5", "2019-01-01 10:00:00", "D", "A", "0", "3");
        DatabaseHelper helper = new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());

        // With a lower bound, rows after it come back in date order: 2030-01-01 (ID 2) before
        // 2030-01-02 (ID 1).
        assertEquals(Arrays.asList("2", "1"), ids(helper.getFixtures(database, "2025-01-01 00:00:00", "")));
        // With an upper bound, rows before it come back in ID order, 3, 4, 5, although ID 5 has
        // the earliest date.
        assertEquals(Arrays.asList("3", "4", "5"), ids(helper.getFixtures(database, "", "2025-01-01 00:00:00")));
    }

    /**
     * Keeps the list order, so assertions on the result also check the order of the query.
     */
    static List<String> ids(List<Fixture> fixtures) {
        List<String> ids = new ArrayList<>();
        for (Fixture f : fixtures) ids.add(f.getId());
        return ids;
    }

    /** A local fixture in the bundled database, copied as the app copies it. */
    static void seedLocalFixture() throws Exception {
        // ensureDatabase runs first, so the row goes into the copied file; closing the helper
        // afterwards leaves the database free for the activity to open.
        DatabaseHelper helper = new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        helper.ensureDatabase();
        insertFixture(helper.getWritableDatabase(), "7", "2030-05-01 18:00:00", "Santos", "Bahia", "?", "?");
        helper.close();
    }

    static ScoreActivity startOnline() throws Exception {
        useLeagueServer();
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        // Returns only after waitForRequests, so callers can read the rows at once.
        waitForRequests();
        return activity;
    }

    @Test
    public void onlineStartShowsTheUpcomingFixturesByDayAndTheClubs() throws Exception {
        ScoreActivity activity = startOnline();
        RecyclerView list = activity.findViewById(R.id.list);

        // Days come in date order under headers such as 04-Mar-2028. Each fixture row shows its
        // kickoff time in the device zone, both club names, and "?" for unplayed scores.
        assertEquals(Arrays.asList("04-Mar-2028", "19:00 Palmeiras ? ? Corinthians", "21:30 Flamengo ? ? Gremio",
                "05-Mar-2028", "16:00 Internacional ? ? Sao Paulo",
                "11-Mar-2028", "19:00 Corinthians ? ? Internacional", "21:00 Gremio ? ? Palmeiras",
                "12-Mar-2028", "16:00 Sao Paulo ? ? Flamengo"), rows(list));
        // Row 1 is the first fixture of a day and is Turquoise; row 2, the second fixture, is
        // White.
        assertEquals(activity.getColor(R.color.Turquoise), ((ColorDrawable) row(list, 1).getBackground()).getColor());
        assertEquals(activity.getColor(R.color.White), ((ColorDrawable) row(list, 2).getBackground()).getColor());
        // All clubs comes first, and the club names follow in alphabetical order.
        assertEquals(Arrays.asList("All clubs", "Corinthians", "Flamengo", "Gremio", "Internacional", "Palmeiras", "Sao Paulo"),
                spinnerEntries((Spinner) activity.findViewById(R.id.spinnerClub)));
        assertEquals(7, AppData.standings.size());
        assertEquals(10, AppData.topScorers.size());
    }

    @Test
    public void pickingAClubLeavesOnlyItsFixtures() throws Exception {
        ScoreActivity activity = startOnline();
        ((Spinner) activity.findViewById(R.id.spinnerClub)).setSelection(3);
        // Index 3 is Gremio, after All clubs, Corinthians and Flamengo. The test waits until fewer
        // than the six online fixtures are left.
        waitUntil(() -> activity.filteredFixtures.size() < 6);

        // Days without a Gremio fixture drop out, and each kept fixture stays under its own day.
        assertEquals(Arrays.asList("04-Mar-2028", "21:30 Flamengo ? ? Gremio", "11-Mar-2028", "21:00 Gremio ? ? Palmeiras"),
                rows((RecyclerView) activity.findViewById(R.id.list)));
    }

    @Test
    public void serverDownGivesTheToastAndTheLocalRows() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so the connection is refused at once.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("brasilfixtures.server", "http://127.0.0.1:" + closedPort);
        seedLocalFixture();
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        waitForRequests();

        assertEquals(activity.getString(R.string.error_timeout), ShadowToast.getTextOfLatestToast());
        // The request fails, and the screen falls back to the local fixture seeded above.
        assertEquals(Arrays.asList("01-May-2030", "18:00 Santos ? ? Bahia"), rows((RecyclerView) activity.findViewById(R.id.list)));
    }

    /** Starts the main screen against a server giving these answers, with a local fixture, and lists its rows. */
    static List<String> rowsAfterAnswers(String standingsAnswer, String fixturesAnswer) throws Exception {
        // Port 0 lets the system pick a free port; the property then points the app at it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each endpoint answers 200 with the given text, whatever the request holds.
        server.createContext("/api/listdatagrup.php", exchange -> {
            byte[] body = standingsAnswer.getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/api/listdata.php", exchange -> {
            byte[] body = fixturesAnswer.getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("brasilfixtures.server", "http://127.0.0.1:" + server.getAddress().getPort());
        seedLocalFixture();
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        waitForRequests();
        // The server is stopped only after the requests have been waited for, so both answers have
        // been served.
        server.stop(0);
        return rows((RecyclerView) activity.findViewById(R.id.list));
    }

    @Test
    public void fixturesAnswerThatIsNotJsonLeavesTheLocalRows() throws Exception {
        assertEquals(Arrays.asList("01-May-2030", "18:00 Santos ? ? Bahia"),
                rowsAfterAnswers("{\"data\":[],\"datatopscore\":[]}", "<html/>\n"));
    }

    @Test
    public void standingsAnswerThatIsNotJsonLeavesTheLocalRows() throws Exception {
        // Here the fixtures answer is valid but empty; a broken standings answer alone still
        // leaves the local rows.
        assertEquals(Arrays.asList("01-May-2030", "18:00 Santos ? ? Bahia"), rowsAfterAnswers("<html/>\n", "{\"data\":[]}"));
    }

    @Test
    public void standingsGoByPointsThenGoalDifferenceAsNumbers() {
        goOffline();
        Robolectric.buildActivity(ScoreActivity.class).setup();
        // Each row gives ID, TEAM_NAME, POINT, GF and GA, all stored as text.
        String[][] teams = {{"1", "Nine", "9", "5", "5"}, {"2", "Twelve", "12", "3", "4"}, {"3", "NineBetter", "9", "10", "2"}};
        for (String[] team : teams) {
            ContentValues values = new ContentValues();
            values.put("ID", team[0]);
            values.put("TEAM_NAME", team[1]);
            values.put("POINT", team[2]);
            values.put("GF", team[3]);
            values.put("GA", team[4]);
            ScoreActivity.database.insert("tbl_standings", null, values);
        }
        List<String> order = new ArrayList<>();
        List standings = new DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).getStandings(ScoreActivity.database);
        for (Object row : standings) {
            order.add(((net.brirerel.brasilfixtures.model.MatchInfo) row).getTeamName());
        }
        // Equipo, the header row, comes first. Twelve with 12 points beats 9, so the sort is
        // numeric, since as text "9" would sort above "12". NineBetter beats Nine on GF minus GA,
        // 8 against 0.
        assertEquals(Arrays.asList("Equipo", "Twelve", "NineBetter", "Nine"), order);
        // The won column (league) is headed G, the drawn column (round) E.
        net.brirerel.brasilfixtures.model.MatchInfo header = (net.brirerel.brasilfixtures.model.MatchInfo) standings.get(0);
        assertEquals("G E", header.getWon() + " " + header.getDrawn());
    }
}
