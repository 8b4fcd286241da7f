package soa.api.place;

import soa.api.common.services.ResourceId;

/**
 * A place as the place services return it.
 */
public class Place extends ResourceId {
}
