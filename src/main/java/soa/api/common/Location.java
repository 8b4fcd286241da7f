package soa.api.common;

import java.io.Serializable;

/**
 * Location of a device or user as the server returns it.
 */
public class Location implements Serializable {
}
