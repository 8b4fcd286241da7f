package com.pelmerex;

/**
 * A location kept by the local database in a map file.
 */
public class Location {
}
