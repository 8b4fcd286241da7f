/*
 * Plays a full-screen video from a URL passed in the launching Intent and opens a target link when
 * the video is tapped. onCreate reads the video and target extras and appends the advertising flag
 * and the GeoQSDK ID to targets that contain "/resource/". When no video is given, it opens the
 * target if there is one and finishes either way. Playback runs through a VideoView, and a close
 * button appears after finishTime seconds and calls cancelActivity.
 */
package com.pelmerex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.VideoView;

import geoq.com.geoqsdk.R;

/**
 * Video player class
 */
public class AndroidVideoPlayer extends Activity implements SurfaceHolder.Callback {
    MediaPlayer mediaPlayer;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    boolean pausing = false;
    String urlTarget;
    /**
     * Seconds until the close button shows; 5 gives a 5000 ms postDelayed.
     */
    int finishTime = 5;
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);

        // Button for close dialog:
        final Button buttonClose = (Button) findViewById(R.id.buttonClose);
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonClose.setVisibility(View.VISIBLE);
            }
        }, finishTime * 1000);

        this.getWindow().setFormat(PixelFormat.UNKNOWN);

        VideoView mVideoView = (VideoView) findViewById(R.id.videoview);
//        Init params
        Intent intent = getIntent();
        String urlVideo = intent.getStringExtra("gSourceVideo");
        String urlTarget = intent.getStringExtra("gTarget");

        this.urlTarget = urlTarget;

        // If is an advertising will add the id:
        if (urlTarget != null) {
            // For example, a target ending in "/resource/7" becomes that target plus
            // "?isAdvertising=true&adId=" and the ID.
            if (urlTarget.indexOf("/resource/") != -1) {
                GeoQSDK geoQSDK = GeoQSDK.getInstance();
                String adId = geoQSDK.getAdvertisingID();
                this.urlTarget = this.urlTarget + "?isAdvertising=true&adId=" + adId;
            }
        }


//        If dont contain video, go directly to the link
        if (urlVideo == null || urlVideo.equals("")) {
            if (this.urlTarget != null && !this.urlTarget.equals("")) {
                Uri uri = Uri.parse(this.urlTarget);
                Intent link = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(link);
            }
            // Unlike the image screen, finish runs even without a target, so a missing or empty
            // video extra always closes this activity.
            finish();
            return;
        }



        mVideoView.setVideoURI(Uri.parse(urlVideo));
        mVideoView.requestFocus();
        // start may be called before the video is prepared; VideoView begins playback once
        // preparation completes.
        mVideoView.start();

        // Without a target the view gets no touch listener.
        if (!(this.urlTarget == null || this.urlTarget.equals(""))) {
            mVideoView.setClickable(true);
            mVideoView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    // Every event returns true, which consumes it so VideoView's own touch
                    // handling never runs; the link opens only on ACTION_UP, once per tap rather
                    // than on down and move.
                    if (arg1.getActionMasked() != MotionEvent.ACTION_UP) {
                        return true;
                    }
                    Uri uri = Uri.parse(AndroidVideoPlayer.this.urlTarget);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The player is not finished, so coming back returns to the video.
                    startActivity(intent);
                    return true;
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Public and taking a View, the signature a layout onClick attribute needs; it closes the
     * player.
     */
    public void cancelActivity(View v) {
        finish();
    }
}
