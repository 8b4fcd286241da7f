// Stand-in for the Didomi consent SDK (not served): consent events, each doing nothing unless overridden.
package io.didomi.sdk.events;

/**
 * Listener of consent events.
 */
public class EventListener {

    public void hideNotice(HideNoticeEvent event) {
    }
}
