// Stand-in for the Smart AdServer SDK (not served): holds the site id and the logging switch; configures no ad server.
package com.smartadserver.android.library.util;

import android.content.Context;
import android.util.Log;

/**
 * Shared configuration of the Smart AdServer stand-in.
 */
public class SASConfiguration {

    private static final SASConfiguration SHARED_INSTANCE = new SASConfiguration();

    private boolean loggingEnabled;

    public static SASConfiguration getSharedInstance() {
        return SHARED_INSTANCE;
    }

    public void configure(Context context, int siteId) {
        Log.i("SASConfiguration", "Smart AdServer stand-in configured for site " + siteId + ": no ads are served");
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * Stored only; the SDK turns its logging on.
     */
    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }
}
