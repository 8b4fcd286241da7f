package soa.api.user.location;

import java.io.Serializable;

/**
 * A location of the user location and maps services.
 */
public class Location implements Serializable {
}
