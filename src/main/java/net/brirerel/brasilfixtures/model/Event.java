package net.brirerel.brasilfixtures.model;

public class Event {

	private int id = 0;
	private String name = "";
	private String packageName = "";
	private String description = "";
	private int iconId = 0;

	/**
	 * The order is id, name, packageName, description, iconId; the package comes before the
	 * description.
	 */
	public Event(int id, String name, String packageName, String description, int iconId) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.packageName = packageName;
		this.iconId = iconId;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getIconId() {
		return iconId;
	}

	public String getDescription() {
		return description;
	}
}
