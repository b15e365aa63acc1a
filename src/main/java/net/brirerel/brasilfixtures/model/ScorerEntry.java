/*
 * Holds one scorer's id, name and goal count as strings. The no-argument constructor starts with
 * an empty id and name and goals of "0", which the setters then fill in.
 */
package net.brirerel.brasilfixtures.model;

public class ScorerEntry {

	private String id = "";
	private String name = "";
	private String goals = "0";

	public ScorerEntry() {

	}

	public ScorerEntry(String id, String name, String goals) {
		this.id = id;
		this.name = name;
		this.goals = goals;
	}

	public String getName() {
		return name;
	}

	public void setId(String s) {
		id = s;
	}

	public String getGoals() {
		return goals;
	}

	public void setName(String n) {
		name = n;
	}

	public void setGoals(String s) {
		goals = s;
	}
}
