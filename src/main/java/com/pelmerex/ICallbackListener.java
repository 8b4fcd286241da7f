package com.pelmerex;

/**
 * Receives the outcome of a login or a service call: the output on success, the output on a
 * warning, and the error otherwise.
 */
public interface ICallbackListener {

	void onSuccess(Object response);

	void onWarning(Object data);

	void onError(Error error);
}
