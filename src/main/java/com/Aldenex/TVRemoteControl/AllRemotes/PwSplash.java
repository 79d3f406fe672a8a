/*
 * A launch screen that shows a black "Loading All-Remotes..." view for two seconds, then starts
 * MainActivity and closes itself. Meanwhile it registers two broadcast receivers for push messages
 * and registration events, starts PushManager, and checks the launch intent for push extras.
 * checkMessage shows a toast for received messages and unregister results, then resetIntentValues
 * strips the handled extra so it is not reported again; onNewIntent follows the same path for
 * intents that arrive while the screen is open. Receivers are unregistered in onDestroy.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;

public class PwSplash extends Activity {

	private final int SPLASH_DISPLAY_LENGTH = 2000; // 2 seconds
	/**
	 * Registration results arrive here and go through the same checkMessage path as the launch
	 * intent.
	 */
	BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver() {
		@Override
		public void onRegisterActionReceive(Context context, Intent intent) {
			checkMessage(intent);
		}
	};
	/**
	 * Receives broadcasts for the package's PUSH_MESSAGE_RECEIVE action and shows their JSON
	 * payload as a toast.
	 */
	private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
		@Override
		protected void onMessageReceive(Intent intent) {
			showMessage("push message is " + intent.getExtras().getString(JSON_DATA_KEY));
		}
	};
	/**
	 * Pieces joined in onCreate into PWOK, the third argument passed to PushManager.
	 */
	private String PW01,PW02,PW03,PW04,PW05,PWOK;

	/**
	 * A null intent is ignored; otherwise at most one event is reported, checked in the order
	 * push, register, unregister, register error, unregister error.
	 */
	private void checkMessage(Intent intent) {
		if (null != intent) {
			if (intent.hasExtra(PushManager.PUSH_RECEIVE_EVENT)) {
				showMessage("push message is " + intent.getExtras().getString(PushManager.PUSH_RECEIVE_EVENT));
			} else if (intent.hasExtra(PushManager.REGISTER_EVENT)) {
				// nothing to show on registration
			} else if (intent.hasExtra(PushManager.UNREGISTER_EVENT)) {
				showMessage("unregister");
			} else if (intent.hasExtra(PushManager.REGISTER_ERROR_EVENT)) {
				// nothing to show on a registration error
			} else if (intent.hasExtra(PushManager.UNREGISTER_ERROR_EVENT)) {
				showMessage("unregister error");
			}

			// Runs even when no event matched, so the activity's own intent is cleaned after every
			// check.
			resetIntentValues();
		}
	}

	/**
	 * Removes only the first event extra it finds, in the same order as checkMessage, from the
	 * activity's current intent, which can differ from the intent just checked.
	 */
	private void resetIntentValues() {
		Intent mainAppIntent = getIntent();

		if (mainAppIntent.hasExtra(PushManager.PUSH_RECEIVE_EVENT)) {
			mainAppIntent.removeExtra(PushManager.PUSH_RECEIVE_EVENT);
		} else if (mainAppIntent.hasExtra(PushManager.REGISTER_EVENT)) {
			mainAppIntent.removeExtra(PushManager.REGISTER_EVENT);
		} else if (mainAppIntent.hasExtra(PushManager.UNREGISTER_EVENT)) {
			mainAppIntent.removeExtra(PushManager.UNREGISTER_EVENT);
		} else if (mainAppIntent.hasExtra(PushManager.REGISTER_ERROR_EVENT)) {
			mainAppIntent.removeExtra(PushManager.REGISTER_ERROR_EVENT);
		} else if (mainAppIntent.hasExtra(PushManager.UNREGISTER_ERROR_EVENT)) {
			mainAppIntent.removeExtra(PushManager.UNREGISTER_ERROR_EVENT);
		}

		setIntent(mainAppIntent);
	}

	private void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is set first so resetIntentValues inside checkMessage works on it; it is
		// then replaced by an empty intent so later getIntent calls see no push extras.
		setIntent(intent);
		checkMessage(intent);
		setIntent(new Intent());
	}

	public void registerReceivers() {
		// Called from onCreate after the splash timer is posted; both receivers stay registered
		// until onDestroy.
		IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");

		registerReceiver(mReceiver, intentFilter);

		registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + "."
				+ PushManager.REGISTER_BROAD_CAST_ACTION));
	}

	public void unregisterReceivers() {
		// Each unregister has its own try, so a receiver that is not registered, which throws
		// IllegalArgumentException, does not stop the other from being removed.
		try {
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
			// pass.
		}

		try {
			unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			//pass through
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceivers();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        PW01 = "YOUR_";
        PW02 = "GCM_";
        PW03 = "PROJECT_";
        PW04 = "NUM";
        PW05 = "BER";
        
        PWOK = PW01+PW02+PW03+PW04+PW05;
        
        System.out.println("All-Remotes initialization of PushWoosh");
        
        LinearLayout topView=new LinearLayout(this);
        topView.setOrientation(LinearLayout.VERTICAL);
        topView.setBackgroundColor(Color.BLACK);
        
        TextView txtlabel=new TextView(this);
        txtlabel.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        txtlabel.setText("\n\n\n\n\nLoading All-Remotes...");
        txtlabel.setTextColor(Color.WHITE);
        txtlabel.setGravity(Gravity.CENTER);
        topView.addView(txtlabel);
        
        setContentView(topView);

        /** Show the splash screen for a while, then open the main activity */
        new  Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent mainIntent = new Intent(PwSplash.this,com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity.class);
                PwSplash.this.startActivity(mainIntent);
                PwSplash.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);

        registerReceivers();

		//Create and start push manager
		PushManager pushManager = new PushManager(this, "YOUR_PUSHWOOSH_APP_ID", PWOK);

		// Started after the receivers are registered, so registration broadcasts sent during
		// startup can reach mBroadcastReceiver.
		pushManager.onStartup(this);

		// Handles push extras carried by the intent that launched the splash.
		checkMessage(getIntent());
	}
	
}
