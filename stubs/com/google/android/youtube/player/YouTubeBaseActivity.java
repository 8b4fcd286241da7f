// Stand-in for the YouTube Android Player API (not served by any registry): a plain Activity base.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
