package soa.api.common.services;

import java.io.Serializable;

/**
 * Authentication part of a server reply: the session token, the serializer class of the data and
 * the id of the logged-in resource.
 */
public class Authenticate implements Serializable {

	/**
	 * All three fields are null until filled from a reply; nothing here sets them.
	 */
	private String token = null;
	private String serializerClass = null;
	private String resourceId = null;

	public String getToken() {
		return token;
	}

	public String getSerializerClass() {
		return serializerClass;
	}

	public String getResourceId() {
		return resourceId;
	}
}
