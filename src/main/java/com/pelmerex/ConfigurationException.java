package com.pelmerex;

/**
 * Thrown by the configuration builders when a required value is missing.
 */
public class ConfigurationException extends Exception {

	public ConfigurationException(String message) {
		super(message);
	}
}
