package soa.api.chart;

/**
 * Settings of a chart; each setter returns the chart so calls can be chained.
 */
public interface IChart {

	IChart setTitle(String p_Title);

	IChart setAxisLabel(String p_AxisLabel);

	IChart setAxisValueLabel(String p_AxisValueLabel);

	IChart setVerticalOrientation();

	IChart setHorizontalOrientation();

	IChart setSize(int p_Width, int p_Height);

	IChart setLegend();

	IChart setTooltips();

	Dataset createDataset();
}
