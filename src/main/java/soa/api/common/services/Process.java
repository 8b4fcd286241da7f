/*
 * Describes a named process with an id and an array of parameters. A parameter can be looked up by
 * name either as the whole Parameter or as its inner value.
 */
package soa.api.common.services;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Process implements Serializable {

	private String		id			= null;
	private String		name		= null;
	private Parameter[]	parameters	= null;

	public Process() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Parameter[] getParameter() {
		return parameters;
	}

	public void setParameter(Parameter[] parameters) {
		this.parameters = parameters;
	}

	/**
	 * Returns the inner value of the first parameter whose name matches, or null when none matches
	 * or the array is null. p_Name must not be null, because equals is called on it.
	 */
	public String getParameter(String p_Name) {
		if (parameters != null) {
			for (int i = 0; i < parameters.length; i++) {
				if (p_Name.equals(parameters[i].getName())) {
					return parameters[i].getValue().getValue();
				}
			}
		}
		return null;
	}

	public Parameter getParameterObject(String p_Name) {
		if (parameters != null) {
			for (int i = 0; i < parameters.length; i++) {
				if (p_Name.equals(parameters[i].getName())) {
					return parameters[i];
				}
			}
		}
		return null;
	}
}
