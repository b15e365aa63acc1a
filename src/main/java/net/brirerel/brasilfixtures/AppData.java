/*
 * Holds process-wide static state that the screens share. ScoreActivity fills fixtures, standings,
 * topScorers and clubNames. TopScoreActivity reads the scorer lists, and TabBabakActivity builds
 * its pager from stageNames. Fixture dates are stored as text in the dateTimeFormat layout, and
 * scheduleReminders parses them back with it. currentGmtOffset writes the device zone's offset as
 * text such as GMT-03:00, and formatWithOffset reads text of that same shape to shift a Date
 * before formatting it.
 */
package net.brirerel.brasilfixtures;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import net.brirerel.brasilfixtures.model.Fixture;
import net.brirerel.brasilfixtures.reminder.ReminderNotifier;

public class AppData {

    public static int sentinelValue = 9999999;
    public static List standings = new ArrayList();
    public static List fixtures = new ArrayList();
    public static List topScorers = new ArrayList();
    public static List topAssists = new ArrayList();
    public static List<String> clubNames = new ArrayList<>();
    public static String[] groupNames = new String[]{"A","B", "C", "D", "E","F"};
    public static String[] stageNames = new String[]{"Eights Final", "Quarter Final", "Semi Final","Final"};
    /**
     * A fixture date that does not match this pattern exactly fails to parse in scheduleReminders,
     * and that fixture is skipped.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    public static SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * The league server: the system property brasilfixtures.server, else the fixed address.
     */
    public static String serverUrl() {
        return System.getProperty("brasilfixtures.server", "http://203.0.113.10/brz/");
    }

    public static String currentGmtOffset(){
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // Division truncates toward zero and Math.abs drops the sign, so -19800000 ms gives 5 and
        // 30 (05:30); the sign is added separately.
        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = "GMT" + (offsetInMillis >= 0 ? "+" : "-") + offset;
        return offset;
    }

    public static String formatWithOffset(Date d, String offset, String outputFormat){

        Integer hour, minute;

        // Expects the GMT+hh:mm or GMT-hh:mm shape. Text without a plus takes the minus branch, so
        // GMT-03:00 gives -3 and 0, and 21:00 is shown as 18:00.
        if(offset.contains("+")){
            String[] components = offset.split("\\+")[1].split(":");
            hour = Integer.parseInt(components[0]);
            minute = Integer.parseInt(components[1]);
        }
        else {
            String[] components = offset.split("-")[1].split(":");
            hour = Integer.parseInt(components[0]) * -1;
            minute = Integer.parseInt(components[1]) * -1;
        }

        // Calendar.add carries across midnight, so 23:00 shifted by GMT+05:30 becomes 04:30 on the
        // next day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.HOUR_OF_DAY, hour);
        cal.add(Calendar.MINUTE, minute);

        SimpleDateFormat fmt = new SimpleDateFormat(outputFormat);

        return fmt.format(cal.getTime());
    }

    /**
     * Schedules reminders for upcoming fixtures with status "1".
     */
    public static void scheduleReminders(Context context) {

        Integer id;
        String title;
        Calendar c;
        Date scheduledDate, currentDate;
        // Runs over the unfiltered AppData.fixtures, and ScoreActivity calls it after every
        // regrouping, so the same reminders are requested again each time.
        for (int i = 0; i < AppData.fixtures.size(); i++) {
            Fixture m = (Fixture) AppData.fixtures.get(i);
            // A non-numeric fixture ID leaves the notification id at 0.
            id = 0;
            try{
                id=Integer.parseInt(m.getId());
            }
            catch (Exception e){}
            c = Calendar.getInstance();
            currentDate=new Date();
            scheduledDate=new Date();
            try {
                String fullDate = m.getDate();
                if(m.getReminderFlag().equals("1"))
                {
                }
                scheduledDate = AppData.dateTimeFormat.parse(m.getDate());
                c.setTime(AppData.dateTimeFormat.parse(fullDate));
            } catch (ParseException e) {
                Log.e("ReminderEditActivity", e.getMessage(), e);
                continue;
            }
            title = m.getSummary();
            String app_name=context.getResources().getString(R.string.app_name);
            // Only fixtures that are strictly in the future and flagged "1" are scheduled.
            if(currentDate.getTime()<scheduledDate.getTime() && m.getReminderFlag().equals("1")) {
                ReminderNotifier reminderNotifier = new ReminderNotifier(context);
                reminderNotifier.schedule(id, c, app_name, title);

            }
        }
    }



}
