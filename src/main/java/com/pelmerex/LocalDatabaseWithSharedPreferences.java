package com.pelmerex;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import soa.api.profiler.UserProfile;

/**
 * ILocalDatabase kept in SharedPreferences: values, locations and user profiles as JSON under
 * their key; the maps of positions, candidates and locations as JSON files in the app's files
 * folder.
 */
public class LocalDatabaseWithSharedPreferences implements ILocalDatabase {

	private static final String LOCATION_PREFIX = "_location_";
	private static final String USER_PROFILE_PREFIX = "_userProfile_";

	private SharedPreferences preferences = null;
	private Gson gson = new Gson();

	public LocalDatabaseWithSharedPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public void saveData(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	@Override
	public String readData(String key) {
		return preferences.getString(key, null);
	}

	@Override
	public void deleteData(String key) {
		preferences.edit().remove(key).apply();
	}

	/**
	 * The first stored entry, or null when nothing is stored.
	 */
	@Override
	public Map.Entry<String, ?> getAll() {
		Iterator<? extends Map.Entry<String, ?>> entries = preferences.getAll().entrySet().iterator();
		return entries.hasNext() ? entries.next() : null;
	}

	@Override
	public void saveLocation(android.location.Location location, String peripheral) {
		StoredLocation stored = new StoredLocation();
		stored.provider = location.getProvider();
		stored.latitude = location.getLatitude();
		stored.longitude = location.getLongitude();
		stored.accuracy = location.getAccuracy();
		stored.time = location.getTime();
		saveData(LOCATION_PREFIX + peripheral, gson.toJson(stored));
	}

	@Override
	public android.location.Location retrieveLocation(String key) {
		String json = readData(LOCATION_PREFIX + key);
		if (json == null) {
			return null;
		}
		StoredLocation stored = gson.fromJson(json, StoredLocation.class);
		android.location.Location location = new android.location.Location(stored.provider);
		location.setLatitude(stored.latitude);
		location.setLongitude(stored.longitude);
		location.setAccuracy(stored.accuracy);
		location.setTime(stored.time);
		return location;
	}

	@Override
	public void saveUserProfile(UserProfile userProfile, String peripheral) {
		saveData(USER_PROFILE_PREFIX + peripheral, gson.toJson(userProfile));
	}

	@Override
	public UserProfile retrieveUserProfile(String peripheral) {
		return gson.fromJson(readData(USER_PROFILE_PREFIX + peripheral), UserProfile.class);
	}

	@Override
	public void writePositions(Context mContext, String fileName, Map<String, GeoQRelevantPlace> gPositions) {
		writeFile(mContext, fileName, gPositions);
	}

	@Override
	public Map<String, GeoQRelevantPlace> readPositions(Context mContext, String fileName) {
		return readFile(mContext, fileName, new TypeToken<Map<String, GeoQRelevantPlace>>() {}.getType());
	}

	@Override
	public void writeCandidates(Context mContext, String fileName, Map<String, GeoQCandidateStay> gPositions) {
		writeFile(mContext, fileName, gPositions);
	}

	@Override
	public Map<String, GeoQCandidateStay> readCandidates(Context mContext, String fileName) {
		return readFile(mContext, fileName, new TypeToken<Map<String, GeoQCandidateStay>>() {}.getType());
	}

	@Override
	public void saveMap(Context mContext, String file, Map<String, Location> map) {
		writeFile(mContext, file, map);
	}

	@Override
	public Map<String, Location> readMap(Context mContext, String file) {
		return readFile(mContext, file, new TypeToken<Map<String, Location>>() {}.getType());
	}

	/**
	 * Write errors are printed and the file is left as it was written so far.
	 */
	private void writeFile(Context context, String fileName, Object content) {
		try {
			Writer writer = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), fileName)), "UTF-8");
			try {
				gson.toJson(content, writer);
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null when the file does not exist or can not be read.
	 */
	private <T> T readFile(Context context, String fileName, Type type) {
		File file = new File(context.getFilesDir(), fileName);
		if (!file.exists()) {
			return null;
		}
		try {
			Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
			try {
				return gson.fromJson(reader, type);
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The fields of an android.location.Location that are kept.
	 */
	private static class StoredLocation {
		String provider;
		double latitude;
		double longitude;
		float accuracy;
		long time;
	}
}
