package net.brirerel.brasilfixtures.model;

/**
 * Every field starts as an empty string, so a getter returns null only if null was passed to its
 * setter. One row of the standings table, the header row included.
 */
public class MatchInfo {
	private String id = "";
	private String title = "";
	private String teamName = "";
	private String code = "";
	private String played = "";
	private String won = "";
	private String drawn = "";
	private String lost = "";

	private String goalsFor = "";
	private String goalsAgainst = "";

	private String attendance = "";

	private String points = "";
	private String flag = "";

	public MatchInfo() {

	}

	public void setId(String s) {
		id = s;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String s) {
		teamName = s;

	}

	public void setCode(String s) {
		code = s;
	}

	public String getPlayed() {
		return played;
	}

	public void setPlayed(String s) {
		played = s;

	}

	public String getWon() {
		return won;
	}

	public void setWon(String s) {
		won = s;

	}

	public String getDrawn() {
		return drawn;
	}

	public void setDrawn(String s) {
		drawn = s;
	}

	public String getGoalsFor() {
		return goalsFor;
	}

	public void setGoalsFor(String ss) {
		goalsFor = ss;
	}

	public String getGoalsAgainst() {
		return goalsAgainst;
	}

	public void setGoalsAgainst(String ss) {
		goalsAgainst = ss;
	}

	public String getLost() {
		return lost;
	}

	public void setLost(String ss) {
		lost = ss;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String str) {
		this.points = str;
	}

}
