package soa.api.profiler;

import java.io.Serializable;

/**
 * Segments a user belongs to.
 */
public class UserSegments implements Serializable {
}
