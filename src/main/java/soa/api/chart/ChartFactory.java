/*
 * Each factory method builds a new AbstractChart through create and tags it with one type
 * constant. It returns the chart as an IChart.
 */
package soa.api.chart;

/**
 * Creates a chart of each kind; the kind is kept as the chart type of AbstractChart.
 */
public class ChartFactory {

	/**
	 * These are the type codes stored by setChartType. They run from 1 to 6, one for each factory
	 * method.
	 */
	public static final int BAR = 1;
	public static final int BAR_3D = 2;
	public static final int AREA = 3;
	public static final int TIME_SERIES = 4;
	public static final int PIE = 5;
	public static final int PIE_3D = 6;

	private static IChart create(int p_Type) {
		AbstractChart chart = new AbstractChart();
		chart.setChartType(p_Type);
		return chart;
	}

	public static IChart createBarChart() {
		return create(BAR);
	}

	public static IChart createBar3DChart() {
		return create(BAR_3D);
	}

	public static IChart createArearChart() {
		return create(AREA);
	}

	public static IChart createTimeSeriesChart() {
		return create(TIME_SERIES);
	}

	public static IChart createPieChart() {
		return create(PIE);
	}

	public static IChart createPie3DChart() {
		return create(PIE_3D);
	}
}
