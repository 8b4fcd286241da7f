package soa.api.profiler;

import java.io.Serializable;

/**
 * A geohabit of a user profile with its level ("low", "medium" or "high").
 */
public class UserHabit implements Serializable {

	private String name = null;
	private String level = null;

	public UserHabit(String name, String level) {
		this.name = name;
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public String getLevel() {
		return level;
	}

	/**
	 * Only the level can change after construction, and it is not checked against the three known
	 * levels.
	 */
	public void setLevel(String level) {
		this.level = level;
	}
}
