package com.pelmerex;

/**
 * Settings of the tracking service: whether it shows a persistent top notification, with which
 * title, content and action.
 */
public interface BackgroundServiceConfig {

	boolean showTopNotification();

	String getTopNotificationTitle();

	String getTopNotificationContent();

	TopNotificationAction getTopNotificationAction();

	interface Builder {

		Builder withTopNotification();

		Builder withoutTopNotification();

		Builder withTopNotificationTitle(String title);

		Builder withTopNotificationContent(String content);

		Builder withTopNotificationAction(TopNotificationAction action);

		BackgroundServiceConfig build() throws ConfigurationException;
	}
}
