/*
 * Plays one .mp4 full screen from the provider URI in EHConstants, with a banner ad and an
 * interstitial ad requested in the background. onCreate sizes the VideoView to the display, loads
 * the banner, schedules loadInterstitial, reads the video name from the "vname" extra and then
 * calls startVideoPlayback, which needs both vname and videoView set first. Pressing back opens
 * confirmBackToMenu, and choosing YES there returns to the Video menu and shows the interstitial
 * if it is ready by then.
 */
package com.bralerex.babybum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DetailVideoPlayer extends Activity{
  
	/**
	 * Assigned in onCreate; startVideoPlayback relies on it being set, so it must run after the
	 * findViewById below.
	 */
	private VideoView videoView;
    private AdView mAdView;
    /**
     * Null until the runnable posted by loadInterstitial runs.
     */
    public InterstitialAd interstitialAd;
    /**
     * Video file name without its .mp4 extension; onCreate replaces this empty default before
     * playback starts.
     */
    String vname = "";
	@Override  
    protected void onCreate(Bundle savedInstanceState)   
    {   
	    super.onCreate(savedInstanceState);   
        setContentView(R.layout.activity_videoplayer);   
        DisplayMetrics displaymetrics = new DisplayMetrics();
		// The display's pixel size becomes the VideoView's size below, e.g. a 1080x1920 display
		// gives a 1080x1920 view with no left margin.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        try {
            videoView = findViewById(R.id.vv);
            // The cast requires the VideoView's parent in activity_videoplayer to be a
            // RelativeLayout; any other parent throws here, and the catch below then skips the
            // rest of setup, playback included.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            lp.width = displaymetrics.widthPixels;
            lp.height = displaymetrics.heightPixels;
            lp.leftMargin = 0;
            videoView.setLayoutParams(lp);
            videoView.setMinimumWidth(lp.width);
            videoView.setMinimumHeight(lp.height);

            mAdView = findViewById(R.id.adView);
            // Requests from the listed test devices are served test ads instead of live ones.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("0C7B3BA2A297F43BD446DDEFB0C7B4AB")
                    .addTestDevice("10A20F18A42B22506B8514C12F9AEA79")
                    .addTestDevice("68D5B5BDD79FAA96BA9163ABE0CE112B")
                    .addTestDevice("3DA30158F6584EB9ABE183E1CC22A8A1")
                    .addTestDevice("0E0093D7F7CBFC460A32BB937E97B89C")
                    .addTestDevice("668FD9E350FFB0E29677367D35C7C3C3")
                    .addTestDevice("163E25D094C48CA18DF0A3EB33CC8630")
                    .build();

            mAdView.loadAd(adRequest);
            loadInterstitial();
            // getExtras returns null when the intent carries no extras, and then the default
            // EHConstants.VIDEO_NAME is played.
            Bundle bundle_item = this.getIntent().getExtras();
            if (bundle_item == null) {
                vname = EHConstants.VIDEO_NAME;
            } else {
                vname = bundle_item.getString("vname");
            }
            startVideoPlayback();
        } catch (Exception e) {

        }
    }

	    /**
	     * Attaches playback controls anchored to the video view, then plays the file named by
	     * vname from the provider. For example, vname "Humpty Dumpty" gives CONTENT_URI + "/Humpty
	     * Dumpty.mp4".
	     */
	    private void startVideoPlayback() {  
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(EHConstants.CONTENT_URI + "/" +vname+ ".mp4"));
        videoView.start();
    }

    /**
     * Posts the interstitial setup with zero delay on a Handler bound to the calling thread's
     * looper. Called from onCreate, this builds the ad on a later pass of the main thread's
     * message loop, after onCreate has returned.
     */
    public void loadInterstitial(){
        try {
            Handler mHandler = new Handler();
            Runnable mRunner=new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        interstitialAd = new InterstitialAd(DetailVideoPlayer.this);
                        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                        // Every callback in this listener is empty, so the load result is seen
                        // only through isLoaded in confirmBackToMenu.
                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                            }

                            @Override
                            public void onAdLoaded() {
                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdClosed() {

                            }
                        });
                        // Unlike the banner request in onCreate, this request also marks the
                        // emulator as a test device.
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
                                addTestDevice("0C7B3BA2A297F43BD446DDEFB0C7B4AB").
                                addTestDevice("10A20F18A42B22506B8514C12F9AEA79").
                                addTestDevice("68D5B5BDD79FAA96BA9163ABE0CE112B").
                                addTestDevice("3DA30158F6584EB9ABE183E1CC22A8A1").
                                addTestDevice("0E0093D7F7CBFC460A32BB937E97B89C").
                                addTestDevice("668FD9E350FFB0E29677367D35C7C3C3").
                                build();

                        interstitialAd.loadAd(adRequest);
                    } catch (Exception e) {

                    }
                }
            };
            mHandler.postDelayed(mRunner, 0);

        } catch (Exception e) {

        }

    }
    /**
     * Back never finishes the player directly; it always asks first through confirmBackToMenu.
     */
    @Override
    public void onBackPressed() {
        confirmBackToMenu();
    }

    /**
     * Builds a YES/NO dialog. NO only dismisses the dialog and leaves the player open.
     */
    public void confirmBackToMenu(){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Back to menu ?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // Brings back the menu below this player, finishes the player, then shows the
                // interstitial only if one has loaded.
                Intent myIntent = new Intent(getApplicationContext(), Video.class);
                // CLEAR_TOP together with SINGLE_TOP reuses a running Video activity and removes
                // the activities above it, instead of stacking a new menu.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(myIntent);
                DetailVideoPlayer.this.finish();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

            }
        });
        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

}
