package soa.api.common;

import java.io.Serializable;

/**
 * A name and value pair: a request parameter sent by the services, or a value the server returns.
 */
public class Extra implements Serializable {

	private String name = null;
	private String value = null;

	/**
	 * This constructor leaves both fields null, and there are no setters, so in code only the
	 * two-argument constructor fills them.
	 */
	public Extra() {
	}

	public Extra(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
