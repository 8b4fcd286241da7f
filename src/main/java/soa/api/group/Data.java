package soa.api.group;

import soa.api.common.services.ResourceId;

/**
 * A user group as the group services return it.
 */
public class Data extends ResourceId {
}
