/*
 * Carries a service reply's status, message code, message and exit event, and is serializable and
 * marked as an XML root element. formatToRecord and formatHeader produce matching three-column
 * rows.
 */
package soa.api.common.services;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Bean implements Serializable {
	/**
	 * These are the three status strings the response field is compared against.
	 */
	public static String	RESPONSE_ERROR		= "ERROR";
	public static String	RESPONSE_OK			= "OK";
	public static String	RESPONSE_WARNING	= "WARNING";

	private String			response			= null;
	private String			messageCode			= null;
	private String			message				= null;
	private String			exitEvent			= null;

	public Bean() {
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getExitEvent() {
		return exitEvent;
	}

	public void setExitEvent(String exitEvent) {
		this.exitEvent = exitEvent;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	/**
	 * Nulls become empty strings, so the array always has three entries lined up with
	 * formatHeader; exitEvent is left out.
	 */
	public String[] formatToRecord() {
		List<String> l_List = new ArrayList<String>();
		l_List.add(this.getResponse() == null ? "" : this.getResponse());
		l_List.add(this.getMessageCode() == null ? "" : this.getMessageCode());
		l_List.add(this.getMessage() == null ? "" : this.getMessage());
		return l_List.toArray(new String[l_List.size()]);
	}

	public static String[] formatHeader() {
		return new String[] { "Response", "MessageCode", "Message" };
	}
}
