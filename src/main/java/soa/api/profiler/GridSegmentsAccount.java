/*
 * Holds one year's month grids for a resource in a list that stays null, and so is left out of the
 * JSON, until the first addMonthGrid call. Both addMonthGrid and getMonth find a month through
 * searchMonth's in-order scan.
 */
package soa.api.profiler;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class GridSegmentsAccount extends ResourceId {
	private String year = null;
	
	private List<MonthSegmentsGrid> monthGrids = null; 

	
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public List<MonthSegmentsGrid> getMonthGrids() {
		return monthGrids;
	}
	public void setMonthGrids(List<MonthSegmentsGrid> monthGrids) {
		this.monthGrids = monthGrids;
	}
	
	/**
	 * Keeps at most one grid per month: a second grid for a month already present is dropped, not
	 * merged or replaced, and the kept grid is stamped with the month number.
	 */
	public void addMonthGrid(int month, MonthSegmentsGrid monthGrid) {
		boolean exists = false;
		if (monthGrids==null) {
			monthGrids = new ArrayList<MonthSegmentsGrid>();
		} else {
			if (searchMonth(month) != null) {
				exists = true;
			}
		}
		if (!exists) { 
			monthGrid.setMonth(month);
			monthGrids.add(monthGrid);
		}
	}
	
	public MonthSegmentsGrid getMonth(int month) {
		if (monthGrids != null) {
			return searchMonth(month);
		}
		return null;
	}
	
	private MonthSegmentsGrid searchMonth(int month) {
		if (monthGrids != null) {
			for (MonthSegmentsGrid monthSegments: monthGrids) {
				if (monthSegments.getMonth() == month) {
					return monthSegments;
				}
			}
		}
		return null;
	}
}
