package soa.api.common.services;

import java.io.Serializable;

/**
 * Id of a resource on the platform; the resources the server returns extend it.
 */
public class ResourceId implements Serializable {

	/**
	 * The id stays null unless given to the constructor or filled from a reply, and there is no
	 * setter.
	 */
	private String resourceId = null;

	public ResourceId() {
	}

	public ResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceId() {
		return resourceId;
	}

	/**
	 * One cell with the id, "" when it is unset; subclasses add their own cells.
	 */
	public String[] formatToRecord() {
		return new String[] { resourceId == null ? "" : resourceId };
	}
}
