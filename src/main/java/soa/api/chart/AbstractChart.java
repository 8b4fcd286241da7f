/*
 * Holds the settings of one chart (type, title, axis labels, orientation, size, legend, tooltip
 * and URL flags, and a dataset) as plain mutable fields. Most setters return this so callers can
 * chain them; setChartType returns nothing, so it cannot sit inside a chain.
 */
package soa.api.chart;

public class AbstractChart implements IChart {

	/**
	 * Stays 0 until setChartType is called; nothing shown here gives its values a meaning.
	 */
	private int						chartType			= 0;

	private String					title				= null;
	private String					axisLabel			= null;
	private String					axisValueLabel		= null;
	/**
	 * The two setters below map 0 to horizontal and 1 to vertical, so a new chart starts
	 * horizontal.
	 */
	private int						orientation			= 0;
	private int						width				= 0;
	private int						height				= 0;
	private boolean					isLegend			= false;
	private boolean					isTooltip			= false;
	private boolean					isUrls				= false;
	private Dataset					dataset				= null;

	public void setChartType(int p_Type) {
		this.chartType = p_Type;
	}

	public int getChartType() {
		return chartType;
	}

	public IChart setTitle(String p_Title) {
		this.title = p_Title;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public String getAxisLabel() {
		return axisLabel;
	}

	public IChart setAxisLabel(String p_AxisLabel) {
		this.axisLabel = p_AxisLabel;
		return this;
	}

	public String getAxisValueLabel() {
		return axisValueLabel;
	}

	public IChart setAxisValueLabel(String p_AxisValueLabel) {
		this.axisValueLabel = p_AxisValueLabel;
		return this;
	}

	public IChart setDataset(Dataset p_Dataset) {
		this.dataset = p_Dataset;
		return this;
	}

	public Dataset getDataset() {
		return dataset;
	}

	public IChart setHorizontalOrientation() {
		this.orientation = 0;
		return this;
	}

	public IChart setVerticalOrientation() {
		this.orientation = 1;
		return this;
	}

	public IChart setSize(int p_Width, int p_Height) {
		this.width = p_Width;
		this.height = p_Height;
		return this;
	}

	/**
	 * Replaces any dataset set or created before, so a second call drops the earlier values.
	 */
	public Dataset createDataset() {
		dataset = new Dataset();
		return dataset;
	}

	public int getOrientation() {
		return this.orientation;
	}

	/**
	 * The three flags can only be switched on; nothing here turns them back off.
	 */
	public IChart setLegend() {
		this.isLegend = true;
		return this;
	}

	public IChart setTooltips() {
		this.isTooltip = true;
		return this;
	}

	public IChart setUrls() {
		this.isUrls = true;
		return this;
	}

	public boolean getLegend() {
		return this.isLegend;
	}

	public boolean getTooltips() {
		return this.isTooltip;
	}

	public boolean getUrls() {
		return this.isUrls;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
}
