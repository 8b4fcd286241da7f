package soa.api.common;

import java.io.Serializable;

/**
 * Geotarget information the server returns for a position.
 */
public class GeoTarget implements Serializable {
}
