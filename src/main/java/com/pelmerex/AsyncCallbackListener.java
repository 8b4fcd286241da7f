/*
 * Base class for callback handlers: subclasses must implement onSuccess and onError, while
 * onWarning does nothing unless overridden. Named CallbackParameter values can be attached at
 * construction or added later, then looked up by name.
 */
package com.pelmerex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AsyncCallbackListener implements ICallbackListener {
	
	private List<CallbackParameter> parameters = null;
	
	public AsyncCallbackListener() {
		
	}
	
	public AsyncCallbackListener (CallbackParameter param) {
		addCallbackParameter(param);
	}
	
	public AsyncCallbackListener (List<CallbackParameter> params) {
		// Keeps the caller's list itself, so later addCallbackParameter calls append to that same
		// list.
		this.parameters = params;
	}
	
	public abstract void onError(Error error);
	public void onWarning(Object data){}
	public abstract void onSuccess(Object response);
	
	/**
	 * Linear search by name: when names repeat, the first match wins. Returns null when nothing
	 * matches or no list exists.
	 */
	public CallbackParameter getCallbackParameter (String name) {
		if (this.parameters != null) {
			Iterator<CallbackParameter> iterator = this.parameters.iterator();
			while (iterator.hasNext()) {
				CallbackParameter param = iterator.next();
				if (param.getName().equals(name)) {
					return param;
				}
			}
		}
		return null;
	}
	
	/**
	 * Creates the list on first use and returns this, so calls can be chained.
	 */
	public AsyncCallbackListener addCallbackParameter (CallbackParameter param) {
		if (this.parameters == null) {
			this.parameters = new ArrayList<CallbackParameter>();
		}
		this.parameters.add(param);
		return this;
	}

}
