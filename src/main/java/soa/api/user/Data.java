package soa.api.user;

import soa.api.common.services.ResourceId;

/**
 * Data of a user the create services return.
 */
public class Data extends ResourceId {
}
