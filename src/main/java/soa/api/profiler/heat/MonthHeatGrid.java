/*
 * Holds, for one month, up to five geohash entries in each of three day periods (constants 1, 2,
 * 3), each entry mapped to an integer rating that addHeatGeohash starts at 0. addHeatGeohash
 * creates a period's map on first use through createList and reads it back through getList, so the
 * period constant is the only key into the three map fields. Because of the NON_NULL Jackson
 * setting, a period that never received a geohash stays null and is left out of the JSON.
 * findWorstGeohash ranks the entries of one map by rating, then by a second map of long values.
 */
package soa.api.profiler.heat;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MonthHeatGrid extends ResourceId {

	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// DEFINITION
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////

	public static final int MORNING = 1;
	public static final int AFTERNOON = 2;
	public static final int NIGHT = 3;
	
	/**
	 * Cap for each period map: once five distinct geohashes are held, new ones are ignored, while
	 * repeats still return the count.
	 */
	private final static int MAX_LIST_SIZE = 5;
	
	/**
	 * Defaults to 1 until setMonth is called; no range is checked.
	 */
	private int month = 1;
	private Map<String,Integer> geohashMorning = null;
	private Map<String,Integer> geohashAfternoon = null;
	private Map<String,Integer> geohashNight = null;

	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// ACCESSORS
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}
	
	public Map<String,Integer> getGeohashMorning() {
		return geohashMorning;
	}

	public void setGeohashMorning(Map<String, Integer> geohash) {
		geohashMorning = geohash;
	}

	public Map<String,Integer> getGeohashAfternoon() {
		return geohashAfternoon;
	}

	public void setGeohashAfternoon(Map<String,Integer> geohash) {
		geohashAfternoon = geohash;
	}

	public Map<String,Integer> getGeohashNight() {
		return geohashNight;
	}

	public void setGeohashNight(Map<String,Integer> geohash) {
		geohashNight = geohash;
	}
	
	/**
	 * Adds the geohash to the period's list unless the list is already full.
	 * @return the number of geohashes in the period's list
	 */
	public int addHeatGeohash(final int period, final String geohash) {
		// Stays 0 when the period is not 1, 2 or 3: getList returns null, createList does nothing,
		// the containsKey call then throws and the empty catch leaves this value untouched.
		int totalItemsOnPeriod = 0;
		try {
			
			if(getList(period) == null) {
				createList(period);
				
			}
			
			// Re-adding a known geohash keeps its stored rating, because put is only reached for
			// new keys.
			boolean geohashContains = getList(period).containsKey(geohash);
			if (!geohashContains) {
				
				// With five keys already held, a sixth new geohash is dropped and the method still
				// returns 5.
				if(getList(period).size() < MAX_LIST_SIZE) {
					getList(period).put(geohash,0);
				}
			}
			totalItemsOnPeriod = getList(period).size();
			
		} catch (Exception x) {
		}
		return totalItemsOnPeriod;
	}
	
	/**
	 * Replaces the period's field with an empty HashMap; an unknown period leaves all three fields
	 * unchanged.
	 */
	private void createList(final int period) {
		switch(period) {
				case MORNING:
					geohashMorning = new HashMap<String,Integer>();
					break;
				case AFTERNOON:
					geohashAfternoon = new HashMap<String,Integer>();
					break;
				case NIGHT:
					geohashNight = new HashMap<String,Integer>();
					break;
		}
	}
	
	/**
	 * Maps a period constant to its field; returns null for an unknown period or for a map that
	 * was never created.
	 */
	private Map<String,Integer> getList(final int period) {
		switch(period) {
				case MORNING:
					return geohashMorning;
				case AFTERNOON:
					return geohashAfternoon;
				case NIGHT:
					return geohashNight;
		}
		return null;
	}
	
	/**
	 * Picks the geohash with the lowest rating; ties go to the one with the lowest calculation value.
	 */
	private String findWorstGeohash(final Map<String,Integer> listItems, final Map<String,Long> calculation) {
		
		String worstGeohash = null;
		
		Set<String> setItems = listItems.keySet();
		
		String bestRating = null;
		// First pass finds the lowest rating over all keys, seeded from the first key the HashMap
		// yields.
		int maxRating = 0;
		for(String geohash : setItems) {
			
			if(bestRating == null) {
				maxRating = listItems.get(geohash);
				bestRating = geohash;
			} else if (listItems.get(geohash) < maxRating) {
				maxRating = listItems.get(geohash);
				bestRating = geohash;
			}
		}
		
		// Second pass collects every key sharing that lowest rating; the Integer is unboxed, so ==
		// compares values.
		List<String> ratingGroup = new ArrayList<String>();
		for(String geohash : setItems) {
			
			if(listItems.get(geohash) == maxRating) {
				ratingGroup.add(geohash);
			}
		}
			
		// An empty listItems leaves ratingGroup empty, the loop below never runs and null is
		// returned.
		if(ratingGroup.size() == 1) {
			
			worstGeohash = ratingGroup.get(0);
			
		} else {
			
			// Example: ratings {a=2, b=1, c=1} and calculation {b=40, c=25} give the group [b, c]
			// and return c; equal calculation values keep whichever key came first in HashMap
			// order, and a tied key missing from calculation makes the unboxing throw.
			long total = 0;
			for(String geohash : ratingGroup) {
	
				if(worstGeohash == null) {
					total = calculation.get(geohash);
					worstGeohash = geohash;
				} else if (calculation.get(geohash) < total) {
					total = calculation.get(geohash);
					worstGeohash = geohash;
				}
			}
		}
		
		return worstGeohash;
	}
}
