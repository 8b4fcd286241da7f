/*
 * Key-value bag of callback data, built through a static factory and chained addParameter calls.
 * The map is created on the first add; reading before then, or reading an absent key, returns
 * null.
 */
package com.pelmerex;

import java.util.HashMap;
import java.util.Map;

public class CallbackListenerData {
	
	private Map<String, Object> mParameters = null;
	
	private CallbackListenerData() {
		
	}
	
	public static CallbackListenerData getInstance() {
		return new CallbackListenerData();
	}
	
	public CallbackListenerData addParameter (String key, Object value) {
		if (this.mParameters == null) {
			mParameters = new HashMap<String, Object>();
		}
		// HashMap rules apply: a repeated key replaces the earlier value, and null keys and values
		// are accepted.
		this.mParameters.put(key, value);
		return this;
	}
	
	public Object getParameter(String key) {
		if (this.mParameters != null) {
			return this.mParameters.get(key);
		}
		return null;
	}

}
