package com.pelmerex.commands;

/**
 * Logs in again with the kind of user of a channel; services call it when the server reports an
 * expired token. LoginRunnable implements it.
 */
public interface ILogin {

	void loginAsApplication() throws Exception;

	void loginAsUser() throws Exception;

	void loginAsDevice() throws Exception;

	void loginAsAnonymous() throws Exception;
}
