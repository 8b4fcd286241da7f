package com.solnedex.arbrowser.general;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * 
 * Labels configuration used by POI.
 * 
 */
public class POIlabel{

	/**
	 * 0 means no logo. POIManager decodes a bitmap only for a non-zero resource.
	 */
	private int labelLogoRes = 0;
	/**
	 * Filled by POIManager from labelLogoRes when it is still null, then reused.
	 */
	private Bitmap labellogoBitmap = null;
	private String title = "";
	private String description = "";

	private Typeface fontTypeTitle = null;
	/**
	 * -1 and null mean not set, so readers of these getters must treat them as use-the-default
	 * values.
	 */
	private int fontSizeTitle = -1;
	private String fontColorTitle = null;

	private Typeface fontTypeDescription = null;
	private int fontSizeDescription = -1;
	private String fontColorDescription = null;



/**
 * Setting labels logo.
 * @param resource - drawable resource ID.
 */

	public void setLabelLogoResource(int resource) {
		labelLogoRes = resource;
	
	}
/**
 * Setting title for POI labels
 * @param  title name.
 */
	public void setLabelTitle(String title) {
		this.title = title;
	
	}
	/**
	 * Setting description for POI labels.
	 * @param  description name.
	 */
	public void setLabelDescription(String description) {
		this.description = description;
		
	
	}
	/**
	 * Setting title font type
	 * @param font type value
	 */
	public void setLabelTitleFontType(Typeface font) {
		this.fontTypeTitle = font;
	
	}
	/**
	 * Setting title font size
	 * @param size value
	 */
	public void setLabelTitleFontSize(int size) {
		this.fontSizeTitle = size;
		
	}
	/**
	 * Setting title font color
	 * @param color string value in HEX
	 */
	public void setLabelTitleFontColor(String hex_color) {
		this.fontColorTitle = hex_color;
		
	}
	/**
	 * Setting description font type
	 * @param font type value
	 */
	public void setLabelDescriptionFontType(Typeface font) {
		this.fontTypeDescription = font;
		
	}
	/**
	 * Setting description font color
	 * @param color string value in HEX
	 */
	public void setLabelDescriptionFontColor(String hex_color) {
		this.fontColorDescription = hex_color;
		
	}
	/**
	 * Setting description font size
	 * @param size 
	 */
	public void setLabelDescriptionFontSize(int size) {
		this.fontSizeDescription = size;
		
	}
	
	
	
	
	
	/**
	 * Called by POIManager to cache the decoded logo, so the resource is not decoded again.
	 */
	public void setLabellogoBitmap(Bitmap b){
		this.labellogoBitmap = b;
	}


	// CLASS GETTERs

	public Bitmap getLabellogoBitmap() {
		return labellogoBitmap;
	}

	public int getLabelDescriptionFontSize() {
		return fontSizeDescription;
	}

	public String getLabelDescriptionFontColor() {
		return fontColorDescription;
	}

	public Typeface getLabelDescriptionFontType() {
		return fontTypeDescription;
	}

	public String getLabelTitleFontColor() {
		return fontColorTitle;
	}

	public int getLabelTitleFontSize() {
		return fontSizeTitle;

	}

	public String getLabelTitle() {
		return title;
	}

	public String getLabelDescription() {
		return description;
	}

	public int getLabelLogoResource() {
		return labelLogoRes;
	}

	public Typeface getLabelTitleFontType() {
		return fontTypeTitle;
	}

}
