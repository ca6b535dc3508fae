/*
 * Main menu activity: a horizontal gallery of twelve video tiles, each starting DetailVideoPlayer
 * with its own "vname" extra, plus a banner ad, a dialog listing other apps, and an exit prompt.
 * onCreate fills the parallel titles and imageId lists that moreApp later hands to CustomList, so
 * moreApp depends on onCreate having run. Tapping a row in that dialog maps its title to a package
 * name, and openLink opens that package's store page. Both the back key and the home button go
 * through exitApp.
 */
package com.bralerex.babybum;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Video extends Activity {
	LinearLayout myGallery;
	ListView list;
	/**
	 * Assigned the most recently created Video in onCreate.
	 */
	static Video instance;
	private ArrayList<Integer> imageId;
    private ArrayList<String> titles;
	public int loginCount;
	public SharedPreferences sp;
	/**
	 * Holds the dialog built by moreApp so the Cancel button's listener can dismiss it; each call
	 * to moreApp replaces it.
	 */
	public AlertDialog alert = null;

	public InterstitialAd interstitial;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		
		HorizontalScrollView myView = findViewById(R.id.videoScrollview);
		myView.setHorizontalScrollBarEnabled(false);
		
		myGallery = findViewById(R.id.mygallery);
		instance = this;

        // Runs after setContentView, because initAdmob places its banner with addContentView on
        // top of the layout already set.
        initAdmob();

		ImageView imgMoreApps = findViewById(R.id.btn_videoDownload);
		imgMoreApps.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				moreApp();
			}
		});

        // imageId and titles are parallel lists: index i gives the icon and title of row i in
        // CustomList. Both must keep the same order and length.
        imageId=new ArrayList<Integer>();
        imageId.add(R.drawable.ad1);
        imageId.add(R.drawable.ad2);
        imageId.add(R.drawable.ad3);
        imageId.add(R.drawable.ad4);
        imageId.add(R.drawable.ad5);
        imageId.add(R.drawable.ad6);

        // These titles also act as keys: the click handler in moreApp matches these exact strings
        // to choose a package. Editing one here without the same edit there leaves its row doing
        // nothing when tapped.
        titles=new ArrayList<String>();
        titles.add("Wheels On The Bus offline song");
        titles.add("ABC Songs for Children");
        titles.add("Offline video Number songs");
        titles.add("ABC Songs for Kids Part 2");
        titles.add("Video Song baby for kids V3");
        titles.add("Kid's Songs Video offline V2");

        ImageView imgHome = findViewById(R.id.btn_home);
        imgHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitApp();
            }
        });

        //ABCSong2
        final ImageView vid1 = findViewById(R.id.vid1);
        // Each tile passes, as "vname", the name of an .mp4 inside the provider without its
        // extension. DetailVideoPlayer appends ".mp4", so the string must match the file name
        // exactly: "ABC SONG 2" plays ABC SONG 2.mp4, the same file DetailVideoPlayer falls back
        // to when no extras are given.
        vid1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","ABC SONG 2");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //ABCSong
        final ImageView vid2 = findViewById(R.id.vid2);
        vid2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","ABC SONG");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Baa Baa Black Sheep
        final ImageView vid3 = findViewById(R.id.vid3);
        vid3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Baa Baa Black Sheep");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Five Little Monkeys Jumping
        final ImageView vid4 = findViewById(R.id.vid4);
        vid4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Five Little Monkeys Jumping");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Humpty Dumpty
        final ImageView vid5 = findViewById(R.id.vid5);
        vid5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Humpty Dumpty");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Itsy Bitsy Spider
        final ImageView vid6 = findViewById(R.id.vid6);
        vid6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Itsy Bitsy Spider");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Kids Learning Stories & Adventures
        final ImageView vid7 = findViewById(R.id.vid7);
        vid7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Kids Learning Stories & Adventures");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Kids Songs
        final ImageView vid8 = findViewById(R.id.vid8);
        vid8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Kids Songs");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Little Peter Rabbit
        final ImageView vid9 = findViewById(R.id.vid9);
        vid9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Little Peter Rabbit");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Lullabies for Babies
        final ImageView vid10 = findViewById(R.id.vid10);
        vid10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Lullabies for Babies");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //Rain Rain Go Away
        final ImageView vid11 = findViewById(R.id.vid11);
        vid11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    myIntent.putExtra("vname","Rain Rain Go Away");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });

        //The Numbers Song
        final ImageView vid12 = findViewById(R.id.vid12);
        vid12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent myIntent = new Intent(getApplicationContext(), DetailVideoPlayer.class);
                    // Last of the twelve tiles; a new tile needs its own view id in the video
                    // layout and a matching .mp4 name passed here.
                    myIntent.putExtra("vname","The Numbers Song");
                    startActivity(myIntent);
                } catch (Exception e) {

                }
            }
        });
	}
	
	/**
	 * Builds a dialog from the dialog_pause layout, which holds a ListView of other apps and a
	 * Cancel button. CustomList builds each row from titles and imageId by index, so onCreate must
	 * already have filled both lists. If an exception occurs anywhere while the dialog is built,
	 * no dialog is shown.
	 */
	public void moreApp()
    {
		try
		{
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(Video.this);
			alertDialog.setTitle("More app");

			LayoutInflater inflater=getLayoutInflater();
			View vw=inflater.inflate(R.layout.dialog_pause, null);
			alertDialog.setView(vw);

			alert=alertDialog.create();
			alert.getWindow().setBackgroundDrawableResource
			(R.drawable.bg_null);
			// Requested before show, since window features must be requested before the dialog's
			// content is installed.
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);


			CustomList adapter=new CustomList(this, titles, imageId);
			list=vw.findViewById(R.id.list);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
                    // Rows are matched by their title text, not by position. For example, tapping
                    // "ABC Songs for Children" opens the page for appvi.vnedu.abcsong wherever
                    // that row sits, and a title with no branch here does nothing.
                    if(titles.get(position).equals("Wheels On The Bus offline song")){
                        openLink("appvi.vnedu.wheelsbusone");
                    }else if(titles.get(position).equals("ABC Songs for Children")){
                        openLink("appvi.vnedu.abcsong");
                    }else if(titles.get(position).equals("Offline video Number songs")){
                        openLink("air.vnstartvnedu.numberrhysong");
                    }else if(titles.get(position).equals("ABC Songs for Kids Part 2")){
                        openLink("appvi.vnedu.abcsongparttwo");
                    }else if(titles.get(position).equals("Video Song baby for kids V3")){
                        openLink("com.chuvid.kidsong");
                    }else if(titles.get(position).equals("Kid's Songs Video offline V2")){
                        openLink("com.song.kidvid");
                    }
				}
			});

			// In dialog_pause, button1 serves as Cancel; it dismisses the dialog through the alert
			// field, which holds this dialog at that moment.
			Button btnCancel=vw.findViewById(R.id.button1);
			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alert.dismiss();
				}
			});

			// Showing Alert Message
			alert.setCancelable(true);
			alert.show();
		}
		catch(Exception ex)
		{

		}
    }

    public void openLink(String packagename){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id="+packagename));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {

        }
    }

	/**
	 * Asks before quitting. YES calls System.exit(0), which ends the whole process at once rather
	 * than finishing only this activity, and NO just dismisses the dialog.
	 */
	public void exitApp(){
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Alert");
		alertDialog.setMessage("Are you sure you want quit ?");
		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				System.exit(0);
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

    @Override
    public void onBackPressed() {
        exitApp();
    }

	/**
	 * Builds the banner in code rather than from the layout: a SMART_BANNER AdView goes inside a
	 * new LinearLayout with top and center-horizontal gravity. addContentView adds that layout
	 * over the whole window at MATCH_PARENT size, so the banner sits at the top center above the
	 * menu. Any exception leaves the menu without a banner.
	 */
	public void initAdmob()
	{
		try
		{
			LinearLayout layout = new LinearLayout(this);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

			layout.setGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL );
			layout.addView(adView);
			// Devices in this list receive test ads; unlike the interstitial request in
			// DetailVideoPlayer, this one does not include the emulator.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("0C7B3BA2A297F43BD446DDEFB0C7B4AB").
					addTestDevice("10A20F18A42B22506B8514C12F9AEA79").
					addTestDevice("68D5B5BDD79FAA96BA9163ABE0CE112B").
					addTestDevice("3DA30158F6584EB9ABE183E1CC22A8A1").
					addTestDevice("0E0093D7F7CBFC460A32BB937E97B89C").
					addTestDevice("668FD9E350FFB0E29677367D35C7C3C3").
					build();

			adView.loadAd(adRequest);
			addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		catch(Exception ex)
		{

		}
	}
}
