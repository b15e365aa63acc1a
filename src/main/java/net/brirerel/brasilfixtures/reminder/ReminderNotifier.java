/*
 * Builds a broadcast intent that carries the reminder's id, title and content, and gives it to
 * AlarmManager for the given wall-clock time.
 */
package net.brirerel.brasilfixtures.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Sets an alarm whose broadcast, through ReminderReceiver, posts the reminder as a notification.
 * The same id replaces an earlier alarm and notification.
 */
public class ReminderNotifier {

	private final Context context;

	public ReminderNotifier(Context context) {
		this.context = context;
	}

	public void schedule(int id, Calendar when, String title, String content) {
		Intent intent = new Intent(context, ReminderReceiver.class)
				.putExtra("id", id)
				.putExtra("title", title)
				.putExtra("content", content);
		// The id is also the request code, so each id keeps its own pending intent.
		// FLAG_UPDATE_CURRENT puts the new extras into one that already exists.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at that time; a time already past fires at once.
		alarmManager.set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), pendingIntent);
	}
}
