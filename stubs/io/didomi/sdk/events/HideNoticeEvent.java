// Stand-in for the Didomi consent SDK (not served): the consent notice was hidden.
package io.didomi.sdk.events;

/**
 * Sent when the consent notice is hidden.
 */
public class HideNoticeEvent {
}
