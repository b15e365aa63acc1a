/*
 * Toggles the reminder of one fixture when its bell view is tapped. Turning it on sets the flag to
 * "1" and parses the fixture date with AppData.dateTimeFormat. If that time is still ahead, it
 * schedules a notification through ReminderNotifier, keyed by the numeric fixture id. Turning it
 * off only sets the flag to "0". Either way the bell drawable is swapped and the fixture is passed
 * to ScoreActivity.updateFixtureRecord.
 */
package net.brirerel.brasilfixtures.adapter;

import android.util.Log;
import android.view.View;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import net.brirerel.brasilfixtures.AppData;
import net.brirerel.brasilfixtures.R;
import net.brirerel.brasilfixtures.ScoreActivity;
import net.brirerel.brasilfixtures.model.Fixture;
import net.brirerel.brasilfixtures.reminder.ReminderNotifier;

class ReminderClickListener implements View.OnClickListener {
	final ScoreListAdapter adapter;
	final Fixture match;

	ReminderClickListener(ScoreListAdapter a, Fixture m) {
		this.adapter = a;
		this.match = m;
	}

	@Override
	public void onClick(View v) {
		String drawableName = "bell_off";
		if (match.getReminderFlag().equals("0")) {
			match.setReminderFlag("1");

			// matchDate is created before nowDate, so if parsing fails it keeps an earlier time
			// and the future check below fails; nothing is scheduled, though the flag still turns
			// on.
			Date matchDate = new Date();
			Date nowDate = new Date();

			Calendar matchCal = Calendar.getInstance();
			try {
				String thisDate = match.getDate();

				matchDate = AppData.dateTimeFormat.parse(thisDate);

				matchCal.setTime(matchDate);

			} catch (ParseException e) {
				Log.e("EverydayReminder", e.getMessage(), e);
			}

			String title = adapter.context.getResources().getString(
					R.string.app_name);
			String content = match.getSummary();

			// only schedule reminders for matches still in the future
			if (nowDate.getTime() < matchDate.getTime()) {
				// Integer.parseInt throws NumberFormatException if the fixture id is not a whole
				// number.
				new ReminderNotifier(adapter.context)
						.schedule(Integer.parseInt(match.getId()), matchCal,
								title, content);
			}

			drawableName = "bell_on";

		} else {
			match.setReminderFlag("0");
		}

		int resId = adapter.context.getResources().getIdentifier(drawableName,
				"drawable", adapter.context.getPackageName());
		v.setBackgroundResource(resId);

		ScoreActivity.updateFixtureRecord(match);
	}
}
