/*
 * Holds one point's bearing in degrees with its X and Y values.
 */
package com.solnedex.arbrowser.general;

class RadarPOI
{
	public float bearingInDegrees;
	public float X_value;
	public float Y_value;
}
