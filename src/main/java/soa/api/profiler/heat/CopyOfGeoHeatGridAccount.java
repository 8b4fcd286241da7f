/*
 * Holds one year's day grids for a resource in a map keyed by day number, created on the first
 * addDayGrid call.
 */
package soa.api.profiler.heat;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CopyOfGeoHeatGridAccount extends ResourceId {
	private String year = null;
	
	private Map<Integer,DayHeatGrid> dayGrids = null; 

	

	
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public Map<Integer,DayHeatGrid> getDayGrids() {
		return dayGrids;
	}
	public void setDayGrids(Map<Integer,DayHeatGrid> dayGrids) {
		this.dayGrids = dayGrids;
	}	
	
	public void addDayGrid(int day, DayHeatGrid dayGrid) {
		if (dayGrids==null) {
			dayGrids = new HashMap<Integer,DayHeatGrid>();
		}
		
		// Unlike the list-based accounts, a grid for an existing day replaces the old one, and the
		// grid's own day field is left as given.
		dayGrids.put(day, dayGrid);
	}
	
	public DayHeatGrid getDay(int day) {
		if (dayGrids != null) {
			return dayGrids.get(day);
		}
		return null;
	}
	
}
