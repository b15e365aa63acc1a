package net.brirerel.brasilfixtures;

import static net.brirerel.brasilfixtures.TestSupport.*;
import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.brirerel.brasilfixtures.model.Fixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static List<Object> spinnerEntries(Spinner spinner) {
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) entries.add(spinner.getAdapter().getItem(i));
        return entries;
    }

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

        assertTrue(activity.getDatabasePath("soccer.png").exists());
        assertEquals(activity.getString(R.string.error_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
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

        assertEquals(Arrays.asList("2", "1"), ids(helper.getFixtures(database, "2025-01-01 00:00:00", "")));
        assertEquals(Arrays.asList("3", "4", "5"), ids(helper.getFixtures(database, "", "2025-01-01 00:00:00")));
    }

    static List<String> ids(List<Fixture> fixtures) {
        List<String> ids = new ArrayList<>();
        for (Fixture f : fixtures) ids.add(f.getId());
        return ids;
    }
}
