// Stand-in for the Outbrain SDK (not served): registration that contacts no recommendation server.
package com.outbrain.OBSDK;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the recommendations SDK.
 */
public final class Outbrain {

    private static final String TAG = "Outbrain";

    private Outbrain() {
    }

    public static void register(Context context, String partnerKey) throws OutbrainException {
        Log.i(TAG, "Outbrain stand-in: no recommendations are served");
    }

    public static void testLocation(String location) {
        Log.i(TAG, "Outbrain stand-in: test location " + location);
    }
}
