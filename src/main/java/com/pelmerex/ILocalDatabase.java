/*
 * Declares the local storage operations the SDK relies on: string key/value entries, locations and
 * user profiles stored and read back by a string, and whole maps of relevant places, candidate
 * stays or locations written to and read from a named file using a Context.
 */
package com.pelmerex;

import android.content.Context;

import java.util.Map;

import soa.api.profiler.UserProfile;

/**
 * Interface that provides the functionality required by the SDK to save user data locally.
 */
public interface ILocalDatabase {
    void saveData(String key, String value);

    String readData(String key);

    void deleteData(String key);

    /**
     * Returns a single Map.Entry rather than a map.
     */
    Map.Entry<String, ?> getAll();

    void saveLocation(android.location.Location location, String peripheral);

    android.location.Location retrieveLocation(String key);

    void saveUserProfile(UserProfile userProfile, String peripheral);

    UserProfile retrieveUserProfile(String peripheral);

    void writePositions(Context mContext, String fileName, Map<String, GeoQRelevantPlace> gPositions);

    Map<String, GeoQRelevantPlace> readPositions(Context mContext, String fileName);

    void writeCandidates(Context mContext, String fileName, Map<String, GeoQCandidateStay> gPositions);

    Map<String, GeoQCandidateStay> readCandidates(Context mContext, String fileName);

    void saveMap(Context mContext, String file, Map<String, Location> map);

    Map<String, Location> readMap(Context mContext, String file);
}
