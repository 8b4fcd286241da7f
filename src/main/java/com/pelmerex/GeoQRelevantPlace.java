package com.pelmerex;

/**
 * A place where the user stays often; kept by the local database in the positions file.
 */
public class GeoQRelevantPlace {
}
