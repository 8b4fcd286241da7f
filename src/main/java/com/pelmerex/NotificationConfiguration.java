package com.pelmerex;

/**
 * Created when the service is shown as a notification; Configuration returns it to be set up.
 */
public class NotificationConfiguration {

	public NotificationConfiguration() {
	}
}
