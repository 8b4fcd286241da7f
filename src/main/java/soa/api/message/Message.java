package soa.api.message;

import soa.api.common.services.ResourceId;

/**
 * A message as the messaging list service returns it.
 */
public class Message extends ResourceId {
}
