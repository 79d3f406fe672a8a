/*
 * An activity that fetches two ad settings over HTTP, prepares AdMob and FlyMob interstitials with
 * them, and, once a set number of days has passed since the first run, opens the ad named by the
 * "aperto" intent extra. onCreate starts a background thread that posts to two endpoints and reads
 * the first JSON entry of each reply into the network and code fields. It then hands control to
 * the UI thread, where the ads are built and the first-run date kept in SharedPreferences is
 * checked. The static Attiva flag is raised on create and lowered in onStop and on some of the
 * paths that close without an ad. For the AdMob choice the ad waits for a touch, and onTouchEvent
 * finishes the activity on every touch.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;

import com.appnext.ads.interstitial.Interstitial;
import com.flymob.sdk.common.ads.FailResponse;
import com.flymob.sdk.common.ads.interstitial.FlyMobInterstitial;
import com.flymob.sdk.common.ads.interstitial.IFlyMobInterstitialListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PwAdNetworks extends Activity {

	/**
	 * Starts empty so onTouchEvent can compare it before the extra is read; it holds the ad name
	 * from the "aperto" extra once the day check passes.
	 */
	private String aperto = "";
	private SharedPreferences settings;
	/**
	 * Name of the SharedPreferences file that keeps the first-run time under the key "data".
	 */
	private String configurazione = "com.Aldenex.TVRemoteControl.AllRemotes.cfg";
	private Context ctx;
	/**
	 * Set on the worker thread and read by initInterstitial on the UI thread, which runs only
	 * after both requests are handled.
	 */
	private int codeint;
	
	/**
	 * First-run time in epoch milliseconds, read from preferences or written there on the first
	 * run.
	 */
	private Long dataatt;
	private Long oggi;
	
	// address of the ad code service, built from pieces
	String lnk1 = "http://www.ad";
	String lnk2 = "s-host";
	String lnk3 = ".example/adsco";
	String lnk4 = "des/adscodes01.php";
	String lnk5 = "des/adscodes02.php";
	
	/**
	 * Field initialisers run in declaration order, so lnk1 to lnk5 are already set when these two
	 * URLs are joined.
	 */
	String link_ad_one = lnk1+lnk2+lnk3+lnk4;
	String link_ad_two = lnk1+lnk2+lnk3+lnk5;
	
	/**
	 * Defaults kept when a reply cannot be fetched or parsed; the code fields are overwritten with
	 * the "code" value of the first JSON entry.
	 */
	String network1 = "net1";
	String network2 = "net2";
	String code1 = "";
	String code2 = "";

	/**
	 * Each stays null when its request fails; the read that follows then throws, the exception is
	 * swallowed and result is left as it was.
	 */
	InputStream is1 = null;
	InputStream is2 = null;

    // days to wait after the first run before showing ads
    private int DopoGiorni = 0;
    /**
     * With "1", ads start one full day, 86,400,000 ms, after the first run.
     */
    private String DP = "1"; // have to be an integer
    
    FlyMobInterstitial mFlyMobInterstitial;
    
	/**
	 * Static, so any class can read it: true from onCreate until onStop, or until the activity
	 * decides to show nothing.
	 */
	public static boolean Attiva = false; // to control ad single call

	private InterstitialAd mInterstitialAd;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        System.out.println("All-Remotes PwAdNetworks called");
        Attiva = true; // to control ad single call
        
        ctx = this;
        
        DopoGiorni = Integer.parseInt(DP);
        
    	// Permits blocking calls on the main thread. The HTTP calls below run on their own thread,
    	// and what needs their answers runs back on the main thread.
    	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
    		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    		StrictMode.setThreadPolicy(policy);
    	}

        PwConnection conn = new PwConnection(ctx);
    	
		// Network and parsing run on this worker thread; everything that touches ads and
		// preferences is posted back with runOnUiThread at the end, so the ads are built only
		// after both replies are handled.
		new Thread(() -> {
		String result = "";

		// Each request is skipped when PwConnection reports no connection, which leaves its
		// defaults in place.
		if(conn.isConnectingToInternet()) {

			// http post
			try{
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(link_ad_one);
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				is1 = entity.getContent();
			} catch(Exception e){}

			// convert response to string
			try{
				// Reads the body as ISO-8859-1 line by line and adds a newline after each line, so
				// JSONArray receives the whole text.
				BufferedReader reader = new BufferedReader(new InputStreamReader(is1,"iso-8859-1"),8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				result=sb.toString();
			} catch(Exception e) {
			} finally {
				try { is1.close(); } catch(Exception e) {}
			}

			// parse json data, first entry only
			try{
				// Expects an array whose first element holds "network" and "code" strings, e.g.
				// [{"network":"x","code":"123"}] gives network1 "x" and code1 "123". The two keys
				// are parsed in separate tries so that a missing "network" does not stop "code"
				// from being read; an empty result throws JSONException and is ignored.
				JSONArray jArray = new JSONArray(result);
				JSONObject entry = jArray.getJSONObject(0);
				network1 = entry.getString("network");
			}catch(JSONException e){
			}

			try{
				JSONArray jArray = new JSONArray(result);
				JSONObject entry = jArray.getJSONObject(0);
				code1 = entry.getString("code");
			}catch(JSONException e){
			}

			// FlyMobInterstitial takes the code as an int, so it is converted here, before
			// initInterstitial. A missing or unreadable code keeps codeint at 0.
			try {
				codeint = Integer.parseInt(code1);
			} catch(NumberFormatException e) {}
		}
		
		if(conn.isConnectingToInternet()) {
			result = "";

			// http post
			try{
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(link_ad_two);
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				is2 = entity.getContent();
			} catch(Exception e){}

			// convert response to string
			try{
				BufferedReader reader = new BufferedReader(new InputStreamReader(is2,"iso-8859-1"),8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				// result was cleared above, so when this second read fails network2 and code2
				// keep their defaults.
				result=sb.toString();
			} catch(Exception e) {
			} finally {
				try { is2.close(); } catch(Exception e) {}
			}

			// parse json data, first entry only
			try{
				// Same first-entry parsing as above; code2 becomes the AdMob ad unit id.
				JSONArray jArray = new JSONArray(result);
				JSONObject entry = jArray.getJSONObject(0);
				network2 = entry.getString("network");
			}catch(JSONException e){
			}

			try{
				JSONArray jArray = new JSONArray(result);
				JSONObject entry = jArray.getJSONObject(0);
				code2 = entry.getString("code");
			}catch(JSONException e){
			}

		}
     	
		runOnUiThread(() -> {
    	// Nothing more is shown once the screen was closed while the requests ran.
    	if (isFinishing()) return;
    	// Uses the codeint set by the worker thread; the FlyMob ad is loaded later, and only when
    	// aperto is "FlyMob".
    	initInterstitial();
    	
    	// Created and loaded on every run with code2 as its unit id, whatever aperto holds; it is
    	// shown only from onTouchEvent.
    	mInterstitialAd = new InterstitialAd(this);
    	mInterstitialAd.setAdUnitId(code2);
    	AdRequest adRequest = new AdRequest.Builder().build();
    	mInterstitialAd.loadAd(adRequest);

        // remember the first run date
        settings = ctx.getSharedPreferences(configurazione, 0);
        // 0 is the default for a missing key, so zero means that no first-run time has been stored
        // yet.
        dataatt = settings.getLong("data", (long) 0);
        
        if (dataatt == 0)
        {
        	Date date = new Date(System.currentTimeMillis());
        	settings = ctx.getSharedPreferences(configurazione, 0);
        	SharedPreferences.Editor editor = settings.edit();
        	dataatt = date.getTime();
        	// commit writes synchronously, so the date is stored before the comparison below.
        	editor.putLong("data", (long) dataatt);
        	editor.commit();
        }
        // ads only after DopoGiorni days since the first run
        Long d = dataatt + (DopoGiorni * 86400000);
    	oggi = System.currentTimeMillis();
    	if (oggi > d)
    	{
    		System.out.println("All-Remotes spent one day");

    		try {
    			// getExtras() returns null when the intent has no extras; the resulting exception
    			// is caught and aperto falls back to empty.
    			aperto = this.getIntent().getExtras().getString("aperto");
    		}catch (Exception goahead) {
    			aperto = "";
    		}
    		// A missing or empty choice closes without an ad; an unknown name also resets Attiva
    		// before closing.
    		if (aperto == null || aperto.equals(""))
    			finish();
    		else
    			if (!aperto.equals("MioFull") && !aperto.equals("MioWall") && !aperto.equals("AdMob") && !aperto.equals("FlyMob") && !aperto.equals("AppNext")) {
    				Attiva = false; // resetto per la prossima giornata
    				finish();
    			}
    			else
    			{
    				try {
    					// The checks are separate ifs, but aperto can match only one of them; any
    					// exception, such as a class not found, is swallowed and the activity
    					// stays open.
    					if (aperto.equals("MioFull")) {
    						System.out.println("All-Remotes launched MioFull in PwAdNetworks");
    						// linkBG and linkApp are passed on unchanged to the full-screen
    						// activity.
    						String linkBG = this.getIntent().getExtras().getString("linkBG");
    						String linkApp = this.getIntent().getExtras().getString("linkApp");
    						@SuppressWarnings("rawtypes")
    						Class ourClass = Class.forName("com.Aldenex.TVRemoteControl.AllRemotes.PwFullInterstitial");
    						Intent ourIntent = new Intent(getApplicationContext(), ourClass);
    						ourIntent.putExtra("linkBG", linkBG);
    						ourIntent.putExtra("linkApp", linkApp);
    						startActivity(ourIntent);
    					}

    					if (aperto.equals("MioWall")) {
    						System.out.println("All-Remotes launched MioWall in PwAdNetworks");
    						@SuppressWarnings("rawtypes")
    						Class ourClass = Class.forName("com.Aldenex.TVRemoteControl.AllRemotes.PwWallInterstitial");
    						Intent ourIntent = new Intent(getApplicationContext(), ourClass);
    						startActivity(ourIntent);
    					}

    					// the AdMob interstitial is shown on touch
    					if (aperto.equals("AdMob")) {
    						System.out.println("All-Remotes launched AM in PwAdNetworks");
    					}

    					if (aperto.equals("AppNext")) {
    						System.out.println("All-Remotes launched AN in PwAdNetworks");
    						Interstitial interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");
    						interstitial_Ad.loadAd();
    						interstitial_Ad.showAd();

    					}

    					if (aperto.equals("FlyMob")) {
    						System.out.println("All-Remotes launched FM in PwAdNetworks");
    						// Only loads the ad; the listener added in initInterstitial shows it
    						// once it reports loaded.
    						mFlyMobInterstitial.load();

    					}

    				} catch (Exception goahead1) {}
    			}
    	}
    	else
    	{
    		System.out.println("All-Remotes NOT spent one day");
    		Attiva = false; // resetto per la prossima giornata
    		finish();
    	}
		});
		}).start();
    }

    /**
     * Builds the FlyMob interstitial with codeint and attaches a listener that shows the ad as
     * soon as it loads; the other callbacks only log.
     */
    private void initInterstitial() {
        mFlyMobInterstitial = new FlyMobInterstitial(this, codeint);

        mFlyMobInterstitial.addListener(new IFlyMobInterstitialListener() {
            @Override
            public void loaded(FlyMobInterstitial interstitial) {
            	System.out.println("All-Remotes FlyMob loaded");
                if (mFlyMobInterstitial.isLoaded()) {
                    mFlyMobInterstitial.show();
                } 
            }

            @Override
            public void failed(FlyMobInterstitial interstitial, FailResponse response) {
            	System.out.println("All-Remotes FlyMob failed " + response.getResponseString());
            }

            @Override
            public void shown(FlyMobInterstitial interstitial) {
            	System.out.println("All-Remotes FlyMob shown");
            }

            @Override
            public void clicked(FlyMobInterstitial interstitial) {
            	System.out.println("All-Remotes FlyMob clicked");
            }

            @Override
            public void closed(FlyMobInterstitial interstitial) {
            	System.out.println("All-Remotes FlyMob closed");
            }

            @Override
            public void expired(FlyMobInterstitial interstitial) {
            	System.out.println("All-Remotes FlyMob expired");
            }
        });
  }
    
    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy that runs before the UI runnable has created the
        // interstitial.
        if (mFlyMobInterstitial != null) {
            mFlyMobInterstitial.onDestroy();
            mFlyMobInterstitial = null;
        }

        super.onDestroy(); // always at the end
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	// Clearing the flag here tells other code that this ad screen has left the foreground.
    	Attiva = false; // to control ad single call
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent evt){
		// Only for "AdMob" is the loaded interstitial shown before closing; exceptions, including
		// mInterstitialAd not being built yet, are swallowed.
		if (aperto.equals("AdMob")) {
			try {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			} catch (Exception forget) {
				
			}
		}
		finish();
	return true;
	}

	
}
