/*
 * Tracks one device's runtime state: its account, last update time, last geohash, location,
 * segments, and two maps from place ids and trigger ids to timestamps. The maps start null and are
 * created on the first add, while lookups and removals treat a null map as empty. Null fields are
 * omitted from Jackson output, and the class is Serializable.
 */
package soa.api.user;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import soa.api.common.Location;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Device implements Serializable
{

	private Account account = null;
	
	private long lastUpdateTimestamp = 0;
	
	private String lastGeohash = null;
	
	private Location location = null;

	private HashMap<String, Long> hmPlaceList = null;
	private HashMap<String, Long> hmTriggerList = null;
	
	private List<String> segments = null;
	
	public Device() {}
	
	/**
	 * Stores the given maps themselves, so later addPlace or addTrigger calls also change the
	 * caller's maps; null maps are allowed.
	 */
	public Device(Account account, long lastUpdateTimestamp, HashMap<String, Long> placeList, HashMap<String, Long> triggerList) {
		super();
		this.account = account;
		this.lastUpdateTimestamp = lastUpdateTimestamp;
		this.hmPlaceList = placeList;
		this.hmTriggerList = triggerList;
	}
	
	
	public long getLastUpdateTimestamp()
	{
		return lastUpdateTimestamp;
	}

	public void setLastUpdate(long lastUpdateTimestamp)
	{
		this.lastUpdateTimestamp = lastUpdateTimestamp;
	}


	public Account getAccount() {
		return account;
	}


	/**
	 * Returns the live map, or null before the first add.
	 */
	public HashMap<String, Long> getPlaceList() {
		return hmPlaceList;
	}

	public void setPlaceList(HashMap<String, Long> hmPlaceList) {
		this.hmPlaceList = hmPlaceList;
	}
	
	/**
	 * Adding an id that is already present replaces its timestamp, so each id appears at most once
	 * with its latest value.
	 */
	public void addPlace(String placeId, Long timestamp) {
		if (hmPlaceList == null) {
			hmPlaceList = new HashMap<String, Long>();
		}
		hmPlaceList.put(placeId, timestamp);
	}
	
	public void removePlace(String placeId) {
		if (hmPlaceList != null) {
			hmPlaceList.remove(placeId);
		}
	}
	
	/**
	 * Returns false for any id when no place was ever added or the map was set to null.
	 */
	public boolean hasPlace(String placeId) {
		if (hmPlaceList != null) {
			return hmPlaceList.containsKey(placeId);
		}
		return false;
	}

	
	public HashMap<String, Long> getTriggerList() {
		return hmTriggerList;
	}

	public void setTriggerList(HashMap<String, Long> hmTriggerList) {
		this.hmTriggerList = hmTriggerList;
	}

	/**
	 * Follows the same rules as addPlace: the map is created lazily, and a repeated trigger id
	 * keeps only the newest timestamp.
	 */
	public void addTrigger(String triggerId, Long timestamp) {
		if (hmTriggerList == null) {
			hmTriggerList = new HashMap<String, Long>();
		}
		hmTriggerList.put(triggerId, timestamp);
	}
	
	public void removeTrigger(String triggerId) {
		if (hmTriggerList != null) {
			hmTriggerList.remove(triggerId);
		}
	}
	
	public boolean hasTrigger(String triggerId) {
		if (hmTriggerList != null) {
			return hmTriggerList.containsKey(triggerId);
		}
		return false;
	}

	public void setAccount(Account account)
	{
		this.account = account;
	}


	public Location getLocation() {
		return location;
	}


	public void setLocation(Location location) {
		this.location = location;
	}

	public String getLastGeohash() {
		return lastGeohash;
	}

	public void setLastGeohash(String lastGeohash) {
		this.lastGeohash = lastGeohash;
	}

	public List<String> getSegments() {
		return segments;
	}

	public void setSegments(List<String> segments) {
		this.segments = segments;
	}
	
}
