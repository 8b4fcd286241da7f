package soa.api.voilapp;

import java.io.Serializable;

/**
 * Tracking information the server returns for a position.
 */
public class TrackingInfo implements Serializable {
}
