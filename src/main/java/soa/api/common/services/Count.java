package soa.api.common.services;

import java.io.Serializable;

/**
 * Reply of the count services.
 */
public class Count implements Serializable {
}
