package net.brirerel.brasilfixtures.model;

/**
 * Every field starts as an empty string, so a getter returns null only if null was passed to its
 * setter. Unlike Fixture, the date is stored exactly as given.
 */
public class MatchInfo {
	private String id = "";
	private String title = "";
	private String date = "";
	private String venue = "";
	private String referee = "";
	private String league = "";
	private String round = "";
	private String status = "";

	private String homeScore = "";
	private String awayScore = "";

	private String attendance = "";

	private String summary = "";
	private String flag = "";

	public MatchInfo() {

	}

	public void setId(String s) {
		id = s;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String s) {
		date = s;

	}

	public void setVenue(String s) {
		venue = s;
	}

	public String getReferee() {
		return referee;
	}

	public void setReferee(String s) {
		referee = s;

	}

	public String getLeague() {
		return league;
	}

	public void setLeague(String s) {
		league = s;

	}

	public String getRound() {
		return round;
	}

	public void setRound(String s) {
		round = s;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public void setHomeScore(String ss) {
		homeScore = ss;
	}

	public String getAwayScore() {
		return awayScore;
	}

	public void setAwayScore(String ss) {
		awayScore = ss;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String ss) {
		status = ss;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String str) {
		this.summary = str;
	}

}
