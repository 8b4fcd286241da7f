package soa.api.common.services;

import java.io.Serializable;

/**
 * A named parameter of a Process.
 */
public class Parameter implements Serializable {

	private String name = null;
	private Value value = null;

	public String getName() {
		return name;
	}

	/**
	 * Both this wrapper and its text may be null, so check each level.
	 */
	public Value getValue() {
		return value;
	}

	/**
	 * Value of a parameter.
	 */
	public static class Value implements Serializable {

		private String value = null;

		public String getValue() {
			return value;
		}
	}
}
