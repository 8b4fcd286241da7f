package soa.api.common.services;

/**
 * Server reply of a login: the outcome fields of Bean plus the authentication data.
 */
public class SimplifiedMessage extends Bean {

	private String type = null;
	private Authenticate authenticate = null;
	/**
	 * The data is left as Object, so the caller casts it. Any field is null when the reply lacks
	 * it.
	 */
	private Object data = null;
	private String ticket = null;
	private Paging paging = null;

	public String getType() {
		return type;
	}

	public Authenticate getAuthenticate() {
		return authenticate;
	}

	public Object getData() {
		return data;
	}

	public String getTicket() {
		return ticket;
	}

	public Paging getPaging() {
		return paging;
	}
}
