/*
 * Shows one remote from a named group, and can run a timer, pair remotes, record and create a
 * shortcut. onCreate reads the remote, group and optional timer ids from the intent and picks a
 * mirrored or normal layout and sliding menu by language. It stores the name as last used, looks
 * up the saved remote and starts remoteLoadTask. showRemote(RemoteData) adds a RemoteView to the
 * root layout, then either sets up its controls or, when a timer id is present, runs that timer
 * and drops a one-shot timer's alarm. Pairing results and showRemote(String) clear the root and
 * rebuild the view. Helper listeners and tasks receive this activity and share its package-visible
 * fields.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.TimerReceiver;
import com.Aldenex.TVRemoteControl.AllRemotes.views.RemoteView;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ImageFileUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.remote.AnalyticsManager;
import com.remote.api.client.model.ButtonInfo;
import com.remote.api.client.model.Remote;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteGroup;
import com.remote.api.client.model.TimerInfo;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.analytics.Tracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lge.hardware.IRBlaster.IRBlaster;

import java.util.Locale;

public class RemoteParserActivity extends CameraEmailBaseActivity
{
    /**
     * Both names come from the launching intent; createShortcut writes them back into the shortcut
     * intent, so the shortcut reopens this same remote.
     */
    String groupName;
    String remoteName;
    Tracker analyticsTracker;
    SlidingMenu slidingMenu;
    AdView adView;
    PublisherAdView publisherAdView;

    ImageView fingerImage;
    View remoteCreatorView;
    private ProgressBar progressBar;

    /**
     * Non-null only when the launching intent carried timer_id; it sends showRemote down the timer
     * branch instead of the button setup, and showRemote(String) clears it.
     */
    private String timerId;

    private InterstitialAd interstitialAd;

    private PublisherInterstitialAd publisherInterstitialAd;

    boolean recording;
    ImageView recordButton;

    /**
     * Time of the last handled volume press; onKeyDown measures its 270 ms window from this value.
     */
    private long lastKeyPressTime;
    boolean paused;

    public BroadcastReceiver broadcastReceiver = null;

    private boolean initialized = false;

    /**
     * startRecording acts only while this is 1 and moves it to 2, so a second call does nothing.
     */
    int recordState = 1;

    IRBlaster irBlaster = null;


    private RelativeLayout rootLayout;

    Remote savedRemote;
    private RemoteGroup remoteGroup;

    /**
     * Starts false and is set only in onDestroy.
     */
    boolean destroyed = false;

    /**
     * Posted once to the main thread each time startRecording succeeds.
     */
    Runnable recordRunnable = new BlinkRunnable(this);

    /**
     * Registered for the "service_created" action in onResume and unregistered in onPause, so it
     * only receives while the screen is in the foreground.
     */
    BroadcastReceiver serviceCreatedReceiver = new ServiceCreatedReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Any of these extras may be absent; a normal launch has no timer_id, which leads
        // showRemote to set up buttons.
        remoteName = getIntent().getStringExtra("remote_name");
        groupName = getIntent().getStringExtra("group_name");
        timerId = getIntent().getStringExtra("timer_id");

        // Hebrew ("iw") and Arabic get the mirrored layout and finger image; the same test below
        // puts the sliding menu on the right with a mirrored shadow.
        if (Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage()
                .equals("ar")) {
            setContentView(R.layout.remote_parser_layout_rtl);
            fingerImage = (ImageView) findViewById(R.id.finger_rtl);
        } else {
            setContentView(R.layout.remote_parser_layout);
            fingerImage = (ImageView) findViewById(R.id.finger);
        }

        // With the external_ir preference on, the screen may turn with the sensor to any
        // orientation; otherwise the declared orientation stays.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("external_ir", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        // Both ad views are kept so that onResume can hide them once ads are removed.
        publisherAdView = (PublisherAdView) findViewById(R.id.adView);
        adView = (AdView) findViewById(R.id.admob_adView);

        slidingMenu = new SlidingMenu(this);

        if (Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage()
                .equals("ar")) {
            slidingMenu.setMode(SlidingMenu.RIGHT);
            slidingMenu.setShadowDrawable(R.drawable.shadow_rtl);
        } else {
            slidingMenu.setMode(SlidingMenu.LEFT);
            slidingMenu.setShadowDrawable(R.drawable.shadow);
        }

        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        // SLIDING_WINDOW attaches the menu around the whole window, so this runs after
        // setContentView has filled it.
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        slidingMenu.setMenu(R.layout.slidingmenuzoomed);

        slidingMenu.setSlidingEnabled(true);

        initialized = false;

        ImageButton menuButton = (ImageButton) findViewById(R.id.btn2);

        menuButton.setOnClickListener(new RetryClickListener(this));

        // An unknown group name gives a null group. savedRemote then stays null and only a
        // log line records it.
        remoteGroup = RemoteManager.getGroup(groupName);

        // The name is saved as last_used before any lookup, so it is stored even when the group
        // turns out to be unknown.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                App.getAppContext()).edit();
        editor.putString("last_used", remoteName);
        editor.apply();

        if (remoteGroup != null)
        {
            savedRemote = AnalyticsManager.findRemote(remoteGroup, remoteName);
        }
        else
        {
            DebugLog.log("Group", "null");
        }

        remoteCreatorView = findViewById(R.id.remotecreator);
        rootLayout = (RelativeLayout) findViewById(R.id.remote_parser_root);
        recordButton = (ImageView) findViewById(R.id.record_button);
        greenCircle = findViewById(R.id.green_circle);
        introBackground = findViewById(R.id.wizard_view);
        analyticsTracker = new Tracker();
        progressBar = (ProgressBar) findViewById(R.id.progress);

        // The spinner stays visible until showRemote hides it after adding the view.
        progressBar.setVisibility(View.VISIBLE);

        // An AsyncTask instance can be executed only once, so this field instance must not be
        // executed again for this activity.
        remoteLoadTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 8 and 9 are the first and second pairing pickers. The
        // result intent must carry "remote_id". The pairing is stored before the view is rebuilt,
        // so it persists even though the view is replaced.
        if (requestCode == 8 && resultCode == RESULT_OK)
        {
            RemoteManager.setFirstPairedRemote(groupName, remoteName, data.getStringExtra("remote_id"));

            pairedRemoteOne = AnalyticsManager.pairRemote(remote, RemoteManager.findRemote(
                    data.getStringExtra("remote_id")), true);

            // showRemote adds a view rather than replacing one, so the root is cleared first to
            // keep only the paired remote on screen.
            rootLayout.removeAllViews();

            showRemote(pairedRemoteOne);

            Toast.makeText(this, getResources().getString(R.string
                    .remote_paired), Toast.LENGTH_LONG).show();
        }

        if (requestCode == 9 && resultCode == RESULT_OK)
        {
            RemoteManager.setSecondPairedRemote(groupName, remoteName, data.getStringExtra("remote_id"));

            pairedRemoteTwo = AnalyticsManager.pairRemote(remote, RemoteManager.findRemote(
                    data.getStringExtra("remote_id")), true);

            rootLayout.removeAllViews();

            showRemote(pairedRemoteTwo);

            Toast.makeText(this, getResources().getString(R.string
                    .remote_paired), Toast.LENGTH_LONG).show();
        }
    }

    final AsyncTask<Void, Void, Void> initTask = new InitTask(this);

    RemoteView remoteView;

    // The intro backdrop and the control whose loading state the zoom intro ends
    // (IntroFinishListener); the options stay with the remote view.
    View introBackground;
    RemoteView optionsButton;

    /**
     * Adds a new RemoteView built from the given data and the current screenshot; callers that
     * replace the remote must clear rootLayout first.
     */
    void showRemote(RemoteData remote)
    {
        rootLayout.addView(
                remoteView = new RemoteView(this, remote, screenshot).withCallbacks(new RemoteControlCallbacks(this)));
        // The options control and the remote view are the same object.
        optionsButton = remoteView;

        progressBar.setVisibility(View.GONE);

        if (timerId == null)
        {
            // Only the exact type "aircon" gets the climate controls; every other type gets the
            // button layout.
            if (remoteView.getRemoteData().getType().equals("aircon"))
            {
                remoteView.setupAircon();
            }
            else
            {
                remoteView.setupButtons();
            }

            // The first-time wizard check runs 500 ms later on a main-thread handler, not during
            // view setup.
            new Handler().postDelayed(new FirstTimeWizardRunnable(this, remote), 500);
        }
        else if (remoteView != null)
        {
            (remoteView).setLoading(false);

            // An IllegalArgumentException is only printed, so the remote still shows, just without
            // the timer run or cleanup.
            try
            {
                TimerInfo timerInfo = RemoteManager.getTimer(timerId);
                (remoteView).runTimer(this, timerInfo);

                // A one-shot timer is deleted and its alarm cancelled. cancel matches only a
                // PendingIntent with the same request code and an equal intent, so the receiver
                // class and the first stored request code must match those the alarm was set with.
                if (!timerInfo.isRepeating())
                {
                    RemoteManager.removeTimer(timerId);

                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context
                            .ALARM_SERVICE);

                    Intent alarmIntent = new Intent(this, TimerReceiver.class);

                    alarmManager.cancel(PendingIntent.getBroadcast(this, timerInfo
                            .getRequestCodes().get(0).intValue(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    AsyncTask<Void, Void, RemoteData> remoteLoadTask = new RemoteLoadTask(this);

    /**
     * Compares names exactly; each button of the remote with the same name as key is pushed to the
     * view, and no match changes nothing. remoteView must already exist.
     */
    void applyMatchingKey(RemoteData remote, ButtonInfo key)
    {
        for (ButtonInfo ourKey : remote.getButtons())
        {
            if (ourKey.getName().equals(key.getName()))
            {
                remoteView.updateButton(ourKey);
            }
        }
    }

    /**
     * The options menu's "show" entry (the name is this screen's remote): shows the remote with
     * its buttons again, also when a timer opened the screen.
     */
    public void showRemote(String name)
    {
        // Clearing timerId before the rebuild makes showRemote take the button setup branch
        // instead of running the timer again.
        timerId = null;
        rootLayout.removeAllViews();
        showRemote(remote);
    }

    /**
     * The three wizard methods only swap the text of one shared wizard view before showWizard
     * makes it visible, so only one message shows at a time.
     */
    final void showPairingTvWizard()
    {
        TextView wizardText = (TextView) findViewById(R.id.wizard_text);

        wizardText.setText(getResources().getString(R.string.pairing_tv_wiz));

        showWizard();
    }

    final void showPairingAmpWizard()
    {
        TextView wizardText = (TextView) findViewById(R.id.wizard_text);

        wizardText.setText(getResources().getString(R.string.pairing_amp_wiz));

        showWizard();
    }

    final void showFirstTimeWizard()
    {
        TextView wizardText = (TextView) findViewById(R.id.wizard_text);

        wizardText.setText(getResources().getString(R.string.first_time_wiz));

        showWizard();
    }

    private void showWizard()
    {
        final View wizard = findViewById(R.id.wizard_view);

        wizard.setVisibility(View.VISIBLE);

        // A new listener is set on every show, and it hides this same wizard view.
        findViewById(R.id.ok_wizard).setOnClickListener(new HideViewOnClickListener(this,
                        wizard));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // For 270 ms after a handled volume press, every key, not only volume, is consumed with
        // true and does nothing.
        if (System.currentTimeMillis() - lastKeyPressTime > 270)
        {
            if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN))
            {
                DebugLog.log("volume", "down");

                // With no view yet, the key is still consumed but the timestamp does not move, so
                // the next press is not held back.
                if (remoteView != null)
                {
                    (remoteView).volumeDown();

                    lastKeyPressTime = System.currentTimeMillis();
                }

                return true;
            }
            else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP))
            {
                if (remoteView != null)
                {
                    (remoteView).volumeUp();

                    lastKeyPressTime = System.currentTimeMillis();
                }

                return true;
            }

            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Volume key releases are consumed as well as presses, so neither half of the event
        // reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP))
        {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    public String getRemoteName()
    {
        return remoteName;
    }

    @Override
    public void onBackPressed()
    {
        // With the menu open, Back only closes the menu and the screen stays.
        if (slidingMenu.isMenuShowing())
        {
            slidingMenu.toggle();
            return;
        }

        if (!App.adsRemoved)
        {
        }

        finish();

        super.onBackPressed();
    }

    public void setMenuEnabled(boolean enabled)
    {
        // Passes the flag to SlidingMenu.showContent, which closes the menu and shows the content,
        // with the flag used as that call's animate option.
        slidingMenu.showContent(enabled);
    }

    public String getGroupName()
    {
        return groupName;
    }

    View greenCircle;

    public void startRecording()
    {
        if (recordState == 1)
        {
            recordState = 2;

            recordButton.setVisibility(View.VISIBLE);
            recordButton.setBackgroundResource(R.drawable.rec);

            recording = true;
            // The view's own flag is set directly, so remoteView must already exist when recording
            // starts.
            remoteView.recording = true;

            new Handler().post(recordRunnable);

            // From now on a tap on the record button goes to TimerClickListener.
            recordButton.setOnClickListener(new TimerClickListener(this));
        }
    }

    /**
     * remote is the data that showRemote(String) rebuilds and that each pairing combines with the
     * picked remote; the two paired results come from those pairings.
     */
    RemoteData remote, pairedRemoteOne, pairedRemoteTwo;
    Bitmap screenshot;

    public void createShortcut()
    {
        // A shortcut is made only while a remote view is on screen.
        if (remoteView != null)
        {
            Intent shortcutIntent = new Intent(getApplicationContext(),
                    RemoteParserActivity.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);

            // The shortcut starts from the launcher, outside any activity, so it needs a new task;
            // CLEAR_TOP removes activities above an existing instance of this screen.
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // No timer_id is added, so a shortcut always opens the plain remote.
            shortcutIntent.putExtra("remote_name", remoteName);
            shortcutIntent.putExtra("group_name", groupName);

            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            // The label joins name and type with a space; for example a remote "X" of type
            // "aircon" becomes "X aircon".
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, remote.getName() + " " + remote.getType());

            // The current screenshot, passed through resizeBitmap with 150, becomes the shortcut
            // icon.
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON,
                    ImageFileUtils.resizeBitmap(screenshot, 150));
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

            getApplicationContext().sendBroadcast(addIntent);

            Toast.makeText(getApplicationContext(), getString(R.string
                    .shurtcut_created), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        AppEventsLogger.activateApp(this);

        IntentFilter localIntentFilter = new IntentFilter();
        // This registration is paired with the unregister in onPause.
        localIntentFilter.addAction("service_created");
        registerReceiver(serviceCreatedReceiver, localIntentFilter);

        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());

        // Checked on every resume, so ads vanish as soon as they are removed, without restarting
        // the screen.
        if (App.adsRemoved)
        {
            publisherAdView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            findViewById(R.id.parser_ad_layout).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        AppEventsLogger.deactivateApp(this);

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it keeps onPause from crashing in that case.
        try
        {
            unregisterReceiver(serviceCreatedReceiver);
        }
        catch (IllegalArgumentException e)
        {
            // receiver was not registered
        }

        // Only aircon remotes start LoadRemoteRunnable on a new thread, once per pause.
        if (remote != null && remote.getType() != null)
        {
            if (remote.getType().equals("aircon"))
            {
                new Thread(new LoadRemoteRunnable(this)).start();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A Tapjoy push carries its payload in this extra; intents without it are ignored here.
        String payload = intent.getStringExtra("com.tapjoy.PUSH_PAYLOAD");
        if (payload != null)
        {
            DebugLog.log("Tapjoy", "Tapjoy push notification with payload: " + payload);
            DialogUtils.handlePushPayload(this, payload);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        destroyed = true;

        // The screenshot is Glide's cached bitmap, which the next load of the same remote hands
        // out again, so it is not recycled here; the field is cleared along with the remote references.
        screenshot = null;

        // Dropping the remote data and the view lets them be collected even while something still
        // holds this activity.
        remote = null;
        pairedRemoteOne = pairedRemoteTwo = null;
        remoteView = null;
    }
}
