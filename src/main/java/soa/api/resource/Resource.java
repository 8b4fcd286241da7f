package soa.api.resource;

import soa.api.common.services.ResourceId;

/**
 * A resource (content or scheduled task) the server returns.
 */
public class Resource extends ResourceId {
}
