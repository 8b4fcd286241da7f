package soa.api.profiler;

import java.io.Serializable;

/**
 * Segments grid of one month of a GridSegmentsAccount.
 */
public class MonthSegmentsGrid implements Serializable {

	/**
	 * The month is 0 until set, and setMonth accepts any int without a range check.
	 */
	private int month = 0;

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}
}
