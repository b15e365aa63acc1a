/*
 * Holds one match as strings, with both scores "-1" until set. setDate parses the given time and
 * passes it, with AppData.currentGmtOffset(), to AppData.formatWithOffset. It stores that result
 * back as date and keeps it, reformatted by AppData.timeFormat, as displayDate. getStatus returns
 * displayDate only when the stored home score is exactly "?", and "FT" otherwise.
 */
package net.brirerel.brasilfixtures.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.brirerel.brasilfixtures.AppData;

public class Fixture {

	private String id = "";
	private String date = "";
	private String displayDate = "";
	private String homeTeam = "";
	private String awayTeam = "";
	private String group = "";
	private String stage = "";
	private String notes = "";
	private String homeScore = "-1";
	private String awayScore = "-1";
	private String kickoff = "";
	private String extraInfo = "";
	private String reminderFlag = "0";

	public Fixture() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;

		SimpleDateFormat dateTimeFormat1 = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		try {
			displayDate = AppData.formatWithOffset(
					dateTimeFormat1.parse(date),
					AppData.currentGmtOffset(), "yyyy-MM-dd HH:mm:ss");

			// From here on, getDate returns the converted string rather than the raw input, and
			// the reminder parses that value.
			this.date = displayDate;

			Date dt = dateTimeFormat1.parse(displayDate);
			displayDate = AppData.timeFormat.format(dt);
		} catch (ParseException e) {
			// If the first parse fails, date stays the raw input and displayDate is unchanged; if
			// the second parse fails, both hold the formatted string.
			e.printStackTrace();
		}
	}

	public String getStatus() {

		if (homeScore.equals("?")) {
			return displayDate;
		}

		return "FT";
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setAwayTeam(String awayTeam) {
		this.awayTeam = awayTeam;
	}

	public String getAwayTeam() {
		return awayTeam;
	}

	public void setHomeScore(String scoreA) {
		this.homeScore = scoreA;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public void setAwayScore(String scoreB) {
		this.awayScore = scoreB;
	}

	public String getSummary() {
		return getStatus() + " | " + homeTeam + " vs " + awayTeam;
	}

	public void setReminderFlag(String s) {
		reminderFlag = s;
	}

	public String getHomeScore() {
		if (homeScore.equals("-1")) {
			return "?";
		}
		return homeScore;
	}

	public String getAwayScore() {
		// This tests homeScore, not awayScore, so both scores read "?" for as long as the home
		// score is unset.
		if (homeScore.equals("-1")) {
			return "?";
		}

		return awayScore;
	}

	public String getReminderFlag() {
		return reminderFlag;
	}
}
