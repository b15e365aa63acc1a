/*
 * Each test opens one screen through the main screen's FAB menu and compares the rows its lists
 * bind against the sample league. The standings and scorers checks expect a header row first, then
 * the server's order. The knockout check works offline: a final is written straight into the local
 * fixtures table, and only the last stage tab should list it. The last two tests check that
 * leaving a screen finishes it, both with and without a loaded interstitial. The @After hook
 * clears the server address so no test inherits it.
 */
package net.brirerel.brasilfixtures;

import static net.brirerel.brasilfixtures.MainScreenTest.startOnline;
import static net.brirerel.brasilfixtures.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The standings, top scorers and knockout-stage screens that the FAB menu opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void forgetServer() {
        System.clearProperty("brasilfixtures.server");
    }

    @Test
    public void standingsListTheTeamsInTheTableOrderUnderTheHeader() throws Exception {
        KlasemenActivity standings = openFromFab(startOnline(), R.id.action_klasemen, KlasemenActivity.class);

        // The teams come in the server's order, by points and then goal difference. For example,
        // Palmeiras beat Flamengo 2 1 and Internacional 1 0: two played, two won, 3 goals for, 1
        // against and 6 points.
        assertEquals(Arrays.asList("Equipo PJ G E P GF GC PT",
                "1 Palmeiras 2 2 0 0 3 1 6", "2 Sao Paulo 2 1 1 0 4 1 4", "3 Internacional 2 1 0 1 3 2 3",
                "4 Corinthians 2 0 2 0 2 2 2", "5 Flamengo 2 0 1 1 3 4 1", "6 Gremio 2 0 0 2 2 7 0"),
                rows((RecyclerView) standings.findViewById(R.id.list)));
    }

    @Test
    public void topScorersListTheScorersByGoalsUnderTheHeader() throws Exception {
        TopScoreActivity top = openFromFab(startOnline(), R.id.action_topscore, TopScoreActivity.class);

        assertEquals(top.getString(R.string.top_5_goal_scorer), ((TextView) top.findViewById(R.id.tv_title)).getText());
        // Diego Alves and Andre Silva tie on 3. Their order, like that of the players tied on 2
        // and on 1, follows the goals file's first mention of each name. The server's sort is
        // stable and compares only goal counts.
        assertEquals(Arrays.asList("Name Goal", "Diego Alves 3", "Andre Silva 3", "Rafael Costa 2", "Marcos Rocha 2",
                "Tiago Souza 2", "Lucas Pires 2", "Bruno Lima 1", "Felipe Melo 1", "Joao Neves 1"),
                rows((RecyclerView) top.findViewById(R.id.top_recycler_view)));
    }

    @Test
    public void knockoutScreenHasATabAStageAndTheFinalOnlyOnItsTab() throws Exception {
        // This test reads the knockout stages from the local tbl_fixtures table, not from the
        // server, so the main screen is built offline rather than through startOnline.
        goOffline();
        ScoreActivity main = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        ContentValues values = new ContentValues();
        values.put("ID", "50");
        values.put("DDATE", "2030-07-14 20:00:00");
        values.put("HOME_TEAM", "Santos");
        values.put("AWAY_TEAM", "Bahia");
        values.put("HT_SCORE", "?");
        values.put("AT_SCORE", "?");
        // The assertion below expects this fixture only on the last tab, stageNames[3], so this
        // REMARK is what places it there.
        values.put("REMARK", "Final");
        ScoreActivity.database.insert("tbl_fixtures", null, values);
        // Called after the insert and before the knockout screen opens, so the new row is in place
        // when that screen reads the fixtures.
        main.reloadLocalData();
        TabBabakActivity knockout = openFromFab(main, R.id.action_babak, TabBabakActivity.class);

        TabLayout tabs = knockout.findViewById(R.id.tabs);
        ViewPager pager = knockout.findViewById(R.id.container);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(AppData.stageNames[i], tabs.getTabAt(i).getText());
            pager.setCurrentItem(i);
            // Idling after the page change lets the pager attach that page, so its view exists
            // when it is read below.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            // An unplayed fixture shows its 20:00 kickoff where played ones show FT, and its "?"
            // scores appear as stored.
            assertEquals(i == 3 ? Arrays.asList("14-Jul-2030", "20:00 Santos ? ? Bahia") : Arrays.asList(),
                    rows((RecyclerView) page.getView().findViewById(R.id.list)));
        }
    }

    @Test
    public void backWithTheInterstitialLoadedFinishesOnceItCloses() throws Exception {
        KlasemenActivity standings = openFromFab(startOnline(), R.id.action_klasemen, KlasemenActivity.class);
        MyApplication application = (MyApplication) standings.getApplication();
        // The stub interstitial counts as loaded as soon as loadAd is called, so one is ready once
        // the screen is set up.
        assertTrue(application.getInterstitialAd().isLoaded());

        standings.onBackPressed();

        // In the stub, back shows the ad, which closes it at once and unloads it. The test expects
        // finishing to follow that close.
        assertFalse(application.getInterstitialAd().isLoaded());
        assertTrue(standings.isFinishing());
    }

    @Test
    public void upWithNoInterstitialLoadedFinishesAtOnce() throws Exception {
        TopScoreActivity top = openFromFab(startOnline(), R.id.action_topscore, TopScoreActivity.class);
        ((MyApplication) top.getApplication()).getInterstitialAd().show();

        // The show() above left the stub unloaded, so Up meets no loaded interstitial and must
        // finish at once.
        shadowOf(top).clickMenuItem(android.R.id.home);

        assertTrue(top.isFinishing());
    }
}
