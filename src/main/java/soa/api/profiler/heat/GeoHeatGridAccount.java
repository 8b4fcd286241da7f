/*
 * Holds one year's DayHeatGrid objects for a resource in a list that stays null, and so is left
 * out of the JSON, until the first addDayGrid call. addDayGrid and getDay find a day by scanning
 * the list in order and taking the first grid whose day matches.
 */
package soa.api.profiler.heat;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class GeoHeatGridAccount extends ResourceId {
	private String year = null;
	
	private List<DayHeatGrid> dayGrids = null; 

	

	
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public List<DayHeatGrid> getDayGrids() {
		return dayGrids;
	}
	public void setDayGrids(List<DayHeatGrid> dayGrids) {
		this.dayGrids = dayGrids;
	}	
	
	/**
	 * A grid for a day already present is ignored; every grid added is given its day number.
	 */
	public void addDayGrid(int day, DayHeatGrid dayGrid) {
		boolean exists = false;
		if (dayGrids==null) {
			dayGrids = new ArrayList<DayHeatGrid>();
		} else {
			if (searchDay(day) != null) {
				exists = true;
			}
		}
		if (!exists) { 
			dayGrid.setDay(day);
			dayGrids.add(dayGrid);
		}
	}
	
	/**
	 * Returns null both when no grid has been added yet and when the day is absent.
	 */
	public DayHeatGrid getDay(int day) {
		if (dayGrids != null) {
			return searchDay(day);
		}
		return null;
	}
	
	private DayHeatGrid searchDay(int day) {
		if (dayGrids != null) {
			for (DayHeatGrid dayHeatGrid : dayGrids) {
				if (dayHeatGrid.getDay() == day) {
					return dayHeatGrid;
				}
			}
		}
		return null;
	}
}
