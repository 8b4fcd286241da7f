package com.solnedex.arbrowser.general;

class GeoUtils {

	
	  /**
	   * Example: -π/2 gives (-90 + 360) % 360 = 270. Any input at or above -360 degrees lands in
	   * [0, 360).
	   */
	  public static double radToDegrees(double radians) 
	  {
	    // Normalise the angle to the range [0, 360)
	    return (Math.toDegrees(radians) + 360) % 360;
	  }
}
