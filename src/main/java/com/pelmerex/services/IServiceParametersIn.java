package com.pelmerex.services;

/**
 * Input parameters of a service: the names and types of its parameters and how the request is run
 * (asynchronous, scheduled, time zone, extra header).
 */
public interface IServiceParametersIn {

	/**
	 * Type of one parameter, looked up by a name from getParametersNames().
	 */
	String getParameterType(String parameterName);

	String[] getParametersNames();

	String[] getParametersTypes();

	boolean isAsync();

	String getScheduled();

	String getTimeZone();

	String getExtraHeader();
}
