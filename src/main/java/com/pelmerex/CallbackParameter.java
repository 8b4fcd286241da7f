package com.pelmerex;

/**
 * Named value carried by an AsyncCallbackListener to its callbacks.
 */
public class CallbackParameter {

	private String name = null;
	private Object value = null;

	public CallbackParameter(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
