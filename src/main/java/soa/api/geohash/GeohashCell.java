package soa.api.geohash;

import java.io.Serializable;

/**
 * A geohash cell around a position.
 */
public class GeohashCell implements Serializable {
}
