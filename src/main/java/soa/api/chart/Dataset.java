package soa.api.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * Named list of chart values. A value has a series (or, in a time series, a date pattern) and a
 * category (or a date in that pattern); pie values have only a label.
 */
public class Dataset {

	private String name = null;
	/**
	 * Values keep insertion order, and duplicates stay as separate entries.
	 */
	private List<Value> values = new ArrayList<Value>();

	public Dataset setName(String p_Name) {
		this.name = p_Name;
		return this;
	}

	public String getName() {
		return name;
	}

	public Dataset addValue(double p_Value, String p_Series, String p_Category) {
		values.add(new Value(p_Value, p_Series, p_Category));
		return this;
	}

	/**
	 * A pie value keeps its label as the category and a null series, so getCategory reads the
	 * label back.
	 */
	public Dataset addValue(double p_Value, String p_Label) {
		values.add(new Value(p_Value, null, p_Label));
		return this;
	}

	/**
	 * This returns the list itself, not a copy, so changes made by the caller show in the dataset.
	 */
	public List<Value> getValues() {
		return values;
	}

	/**
	 * One value of the dataset.
	 */
	public static class Value {

		private double value;
		private String series;
		private String category;

		/**
		 * The constructor is private, so values are made only through addValue.
		 */
		private Value(double p_Value, String p_Series, String p_Category) {
			this.value = p_Value;
			this.series = p_Series;
			this.category = p_Category;
		}

		public double getValue() {
			return value;
		}

		public String getSeries() {
			return series;
		}

		public String getCategory() {
			return category;
		}
	}
}
