/*
 * Reads the id, title and content extras from the alarm's intent and posts them as an
 * auto-cancelling notification on the "reminder" channel.
 */
package net.brirerel.brasilfixtures.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import net.brirerel.brasilfixtures.R;

/**
 * Posts the notification of a reminder alarm set by ReminderNotifier.
 */
public class ReminderReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from Android O on; creating the same channel id again keeps the
		// existing channel, so doing it on every broadcast adds no second one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("reminder",
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder")
				.setSmallIcon(R.drawable.bell_on)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("content"))
				.setAutoCancel(true);
		// Without an id extra the id is 0; a later notification with the same id replaces this
		// one.
		manager.notify(intent.getIntExtra("id", 0), builder.build());
	}
}
