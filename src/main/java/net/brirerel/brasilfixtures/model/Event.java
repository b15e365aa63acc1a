package net.brirerel.brasilfixtures.model;

public class Event {

	private int id = 0;
	private String player = "";
	private String team = "";
	private String type = "";
	private int minute = 0;

	/**
	 * The order is id, player, team, type, minute; team comes before type.
	 */
	public Event(int i, String p, String t, String ty, int min) {
		this.id = i;
		this.player = p;
		this.type = ty;
		this.team = t;
		this.minute = min;
	}

	public String getPlayer() {
		return player;
	}

	public String getTeam() {
		return team;
	}

	public int getMinute() {
		return minute;
	}

	public String getType() {
		return type;
	}
}
