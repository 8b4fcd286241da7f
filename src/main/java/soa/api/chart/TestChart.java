/*
 * Calls each chart factory method in turn, fills a dataset and chains title, axis labels,
 * orientation, size, legend and tooltips onto the chart. Nothing is drawn or returned, and the
 * first exception stops the run and is printed.
 */
package soa.api.chart;

public class TestChart {

	public static void main(String[] args) {
		try {
			IChart objChart;
			Dataset objDataset;

			objChart = ChartFactory.createBarChart();
			// The dataset is created after the factory call and before values are added, and each
			// later createDataset call on objChart starts a new one.
			objDataset = objChart.createDataset();
			objDataset.setName("Drinks").addValue(26, "Drinks", "Fanta")
					.addValue(30, "Drinks", "Cocacola").addValue(57, "Drinks", "Sprite");
			objChart.setTitle("Bar Chart").setAxisLabel("Bebidas").setAxisValueLabel("Consumo")
					.setVerticalOrientation().setSize(300, 250).setLegend().setTooltips();

			ChartFactory.createBar3DChart();
			objDataset = objChart.createDataset();
			objDataset.setName("Drinks").addValue(26, "Drinks", "Fanta")
					.addValue(30, "Drinks", "Cocacola").addValue(57, "Drinks", "Sprite");
			objChart.setTitle("Bar 3D Chart").setAxisLabel("Bebidas").setAxisValueLabel("Consumo")
					.setVerticalOrientation().setSize(300, 250).setLegend().setTooltips();

			objChart = ChartFactory.createArearChart();
			objDataset = objChart.createDataset();
			// Two series, Power1 and Power2, share the categories Two and Three, so each category
			// gets two values.
			objDataset.setName("Power").addValue(8, "Power2", "Two").addValue(6, "Power1", "Two")
					.addValue(10, "Power2", "Three").addValue(18, "Power1", "Three");
			objChart.setTitle("Area Chart").setAxisLabel("Power").setAxisValueLabel("Valor")
					.setHorizontalOrientation().setSize(300, 250).setLegend().setTooltips();

			objChart = ChartFactory.createTimeSeriesChart();
			objDataset = objChart.createDataset();
			// Each value pairs the pattern yyyy-MM-dd with a date written in that pattern; no
			// orientation is chained for this chart.
			objDataset.setName("Indian Population").addValue(1221223, "yyyy-MM-dd", "1961-03-01")
					.addValue(3232344, "yyyy-MM-dd", "1971-03-01").addValue(4545454, "yyyy-MM-dd", "1981-03-01");
			objChart.setTitle("Timeseries Chart").setAxisLabel("Population").setAxisValueLabel("Año")
					.setSize(300, 250).setLegend().setTooltips();

			ChartFactory.createPieChart();
			objDataset = objChart.createDataset();
			// The pie datasets use the two-argument addValue with no series name and no setName
			// call; the three shares add up to 100.
			objDataset.addValue(25, "Fanta").addValue(25, "Cocacola").addValue(50, "Sprite");
			objChart.setTitle("Pie Chart").setAxisLabel("Bebida").setAxisValueLabel("Consumo")
					.setSize(300, 250).setLegend().setTooltips();

			ChartFactory.createPie3DChart();
			objDataset = objChart.createDataset();
			objDataset.addValue(25, "Fanta").addValue(25, "Cocacola").addValue(50, "Sprite");
			objChart.setTitle("Pie 3D Chart").setAxisLabel("Bebida").setAxisValueLabel("Consumo")
					.setSize(300, 250).setLegend().setTooltips();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
