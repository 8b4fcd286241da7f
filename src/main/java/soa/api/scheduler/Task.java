package soa.api.scheduler;

import soa.api.common.services.ResourceId;

/**
 * A scheduled task as the scheduler services return it.
 */
public class Task extends ResourceId {
}
