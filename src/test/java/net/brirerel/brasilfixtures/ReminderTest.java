/*
 * Checks the reminder bell of a fixture row. A tap sets the fixture's STATUS to "1", shows bell_on
 * and schedules an alarm at kickoff, and firing that alarm posts a notification. A second tap sets
 * STATUS back to "0". Building the list from the local database schedules alarms only for flagged
 * fixtures still to come.
 */
package net.brirerel.brasilfixtures;

import static net.brirerel.brasilfixtures.MainScreenTest.insertFixture;
import static net.brirerel.brasilfixtures.MainScreenTest.startOnline;
import static net.brirerel.brasilfixtures.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @After
    public void forgetServer() {
        // Keeps the server chosen by startOnline out of later tests.
        System.clearProperty("brasilfixtures.server");
    }

    /**
     * Reads STATUS of one fixture from the app's shared database; the row must exist, as the
     * result of moveToFirst is not checked.
     */
    static String status(String id) {
        try (Cursor cursor = ScoreActivity.database.rawQuery("SELECT STATUS FROM tbl_fixtures WHERE ID=?", new String[]{id})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    static List<ScheduledAlarm> alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void bellFlagsTheFixtureAndItsAlarmPostsTheReminder() throws Exception {
        ScoreActivity main = startOnline();
        // Row 0 is the day header, so row 1 is the first fixture, Palmeiras against Corinthians,
        // whose ID is 7.
        View bell = row((RecyclerView) main.findViewById(R.id.list), 1).findViewById(R.id.tbReminder);

        bell.performClick();

        assertEquals("1", status("7"));
        assertEquals(R.drawable.bell_on, shadowOf(bell.getBackground()).getCreatedFromResId());
        assertEquals(1, alarms().size());
        // The trigger is the kickoff time as the row shows it, parsed with the app's own
        // formatter.
        assertEquals(AppData.dateTimeFormat.parse("2028-03-04 19:00:00").getTime(), alarms().get(0).getTriggerAtMs());

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).fireAlarm(alarms().get(0));
        // Firing only queues the broadcast; idling the main looper delivers it to
        // ReminderReceiver.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(main.getString(R.string.app_name), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The text joins the kickoff time and both clubs, and the title is the app name.
        assertEquals("19:00 | Palmeiras vs Corinthians", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        bell.performClick();

        assertEquals("0", status("7"));
        assertEquals(R.drawable.bell_off, shadowOf(bell.getBackground()).getCreatedFromResId());
    }

    @Test
    public void rebuildingTheListReschedulesOnlyFlaggedFixturesStillToCome() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.ensureDatabase();
        SQLiteDatabase database = helper.getWritableDatabase();
        // A fixture an hour old, written in the stored date format, checks the still-to-come rule.
        String hourAgo = AppData.dateTimeFormat.format(new Date(System.currentTimeMillis() - 3600000));
        insertFixture(database, "1", hourAgo, "Santos", "Bahia", "?", "?");
        insertFixture(database, "2", "2030-05-01 18:00:00", "Bahia", "Santos", "?", "?");
        insertFixture(database, "3", "2030-05-02 18:00:00", "Ceara", "Vitoria", "?", "?");
        // Fixtures 1 (past) and 2 (future) are flagged; 3 is in the future but unflagged.
        database.execSQL("UPDATE tbl_fixtures SET STATUS = '1' WHERE ID IN (1, 2)");
        helper.close();
        // The database is written and closed before the offline activity starts, so the list is
        // built from the local rows.
        goOffline();

        Robolectric.buildActivity(ScoreActivity.class).setup();

        // Only fixture 2 is both flagged and in the future, so exactly one alarm exists, at its
        // kickoff.
        assertEquals(1, alarms().size());
        assertEquals(AppData.dateTimeFormat.parse("2030-05-01 18:00:00").getTime(), alarms().get(0).getTriggerAtMs());
    }
}
