package soa.api.layer;

import soa.api.common.services.ResourceId;

/**
 * A layer of places as the layer services return it.
 */
public class Layer extends ResourceId {
}
