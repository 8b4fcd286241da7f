package soa.api.storage;

import soa.api.common.services.ResourceId;

/**
 * A file or folder node of the storage services.
 */
public class Node extends ResourceId {
}
