package soa.api.trackingevents;

import soa.api.common.services.ResourceId;

/**
 * A tracking event as the tracking event services return it.
 */
public class TrackingEvent extends ResourceId {
}
