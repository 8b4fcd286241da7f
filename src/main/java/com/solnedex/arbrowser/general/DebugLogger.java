/*
 * Writes info-level log lines under one tag, only while the static debug flag is set.
 */
package com.solnedex.arbrowser.general;

import android.util.Log;

final class DebugLogger 
{
	private static boolean isDebugModeOn=false;
	
	protected static void dLog(String info)
    {
    	if(isDebugModeOn)
    		Log.i("SOLNEDEX ARbrowser DebugMode",info);
    }
}
