/*
 * Holds one year's MonthHeatGrid objects for a resource in a map keyed by month number, created on
 * the first addMonthHeatGrid call.
 */
package soa.api.profiler.heat;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class GeoHeatGridConsolidatedAccount extends ResourceId {
	
	private String year = null;
	private Map<Integer, MonthHeatGrid> MonthHeatGrids = null; 
	
	public String getYear() {
		return year;
	}
	
	public void setYear(String year) {
		this.year = year;
	}
	
	public Map<Integer, MonthHeatGrid> getMonthHeatGrids() {
		return MonthHeatGrids;
	}

	public void setMonthHeatGrids(
			Map<Integer, MonthHeatGrid> monthHeatGrids) {
		MonthHeatGrids = monthHeatGrids;
	}	
		
	public void addMonthHeatGrid(int month, MonthHeatGrid heats) {
		if (MonthHeatGrids == null) {
			MonthHeatGrids = new HashMap<Integer, MonthHeatGrid>();
		}
		// A grid for a month already present replaces the old one; getMonth returns null both
		// before any add and for an absent month.
		MonthHeatGrids.put(month, heats);
	}
	
	public MonthHeatGrid getMonth(int month) {
		return MonthHeatGrids != null ? MonthHeatGrids.get(month) : null;
	}
	
}
