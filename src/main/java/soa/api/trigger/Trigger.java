package soa.api.trigger;

import soa.api.common.services.ResourceId;

/**
 * A trigger as the trigger list service returns it.
 */
public class Trigger extends ResourceId {
}
