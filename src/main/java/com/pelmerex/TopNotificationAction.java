package com.pelmerex;

/**
 * What a tap on the tracking notification opens: the app or its settings.
 */
public enum TopNotificationAction {
	OPEN_APP,
	OPEN_SETTINGS
}
