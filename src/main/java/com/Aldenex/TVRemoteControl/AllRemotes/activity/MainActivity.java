/*
 * Shows the current remote group as a carousel pager or a grid, chosen by the stored "skin"
 * preference, under a sliding side menu. The menu opens on the left, or on the right for Hebrew
 * and Arabic locales. onCreate picks the layout, wires the menu and click listeners, asks for the
 * accounts permission on older Android versions and runs a one-time migration of saved remotes.
 * onResume rebuilds the list from RemoteManager when its data changed or on the first resume,
 * putting a placeholder entry at index 0 and handing the rest to RemoteListSetupTask. Static
 * fields and preference keys carry state between instances and launches.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.RemoteItem;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MainActivity extends com.Aldenex.TVRemoteControl.AllRemotes.activity.CameraEmailBaseActivity {
    /**
     * Number of distinct remotes the current group held before the placeholder was added on the
     * latest reload; static so getLoadedRemoteCount can read it without an instance.
     */
    static int loadedRemoteCount = 0;
    public com.jeremyfeinstein.slidingmenu.lib.SlidingMenu slidingMenu;
    public ImageButton remoteButton;
    /**
     * An instance of the Google Accounts Credential for selecting the users Google Account
     */
    private GoogleAccountCredential accountCredential;
    public int resumeCount = 0;
    ViewPager viewPager;
    GridView remoteGrid;
    String skin;
    long startTime;
    int loadedCount;
    /**
     * Stays true until the end of the first onResume, which forces the first list load and the
     * one-time startup steps even when RemoteManager reports no data change.
     */
    boolean firstResume = true;
    /**
     * Set from the "remote_id" extra when request code 8 returns RESULT_OK; null otherwise.
     */
    String addedRemoteId = null;
    /**
     * Static, so it outlives a single instance within the process; onCreate uses it to close later
     * instances brought forward by FLAG_ACTIVITY_REORDER_TO_FRONT.
     */
    private static boolean launchedOnce;
    com.Aldenex.TVRemoteControl.AllRemotes.menu.RemoteAdapter remoteAdapter;
    /**
     * Results under this code show the remote-removed snackbar when the result code is 123.
     */
    private final int remoteRequestCode = 856;
    ProgressBar progressBar;
    RelativeLayout splashLayout;
    private com.remote.api.client.model.RemoteGroup remoteGroup;
    List<com.remote.api.client.model.Remote> remotes;
    com.Aldenex.TVRemoteControl.AllRemotes.menu.RemoteRepository remoteRepository;
    private View snackbarAnchor;
    GestureDetector gestureDetector;
    MainResumeCallback resumeCallback;
    public List allRemotes = null;
    public BroadcastReceiver broadcastReceiver = null;
    /**
     * Created at construction on the app context's default preferences; account-name and ad-flag
     * writes go through it.
     */
    SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).edit();
    com.remote.api.client.model.RemoteParser remoteParser = new com.remote.api.client.model.RemoteParser();
    /**
     * Loaded from "show_ad" in onCreate; a later resume without a reload shows the stored ad once
     * and then clears the flag here and in preferences.
     */
    private boolean showAd = false;
    View emptyView;
    View adView;
    View adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("All-Remotes MainActivity");
        Intent intent = getIntent();
        // A repeat launch carrying FLAG_ACTIVITY_REORDER_TO_FRONT, after an earlier instance set
        // launchedOnce, finishes at once; finishing inside onCreate sends the activity to
        // onDestroy without onStart or onResume.
        if (launchedOnce && getIntent() != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            finish();
        } else {
            launchedOnce = true;

            if (getIntent().getBooleanExtra("Exit me", false)) {
                finish();
                return; // add this to prevent from doing unnecessary stuffs
            }

            // Defaults to "grid"; only "carousel" and "grid" get a layout below, and onPause
            // compares against this same field.
            skin = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).getString("skin", "grid");

            com.Aldenex.TVRemoteControl.AllRemotes.utils.ActivityTracker.attach(this);
            com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog.log(com.Aldenex.TVRemoteControl.AllRemotes.App.TAG, "language " + (System.currentTimeMillis() - startTime));
            if (skin.equals("carousel")) {
                if (Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage().equals("ar")) {
                    setContentView(R.layout.activity_main_rtl);
                } else {
                    setContentView(R.layout.activity_main);
                }


                viewPager = (ViewPager) findViewById(R.id.myviewpager);
                progressBar = (ProgressBar) findViewById(R.id.pager_progress);
                // Keeps up to 30 pages on each side of the current one alive, so swiping through a
                // group does not rebuild its pages.
                viewPager.setOffscreenPageLimit(30);
                // The pager starts fully transparent; AlphaResetRunnable is queued on the main
                // thread to run 400 ms later with this activity.
                viewPager.setAlpha(0.0f);

                new Handler().postDelayed(new com.Aldenex.TVRemoteControl.AllRemotes.activity.AlphaResetRunnable(this), 400);

            } else if (skin.equals("grid")) {
                if (Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage().equals("ar")) {
                    setContentView(R.layout.activity_main_grid_rtl);
                } else {
                    setContentView(R.layout.activity_main_grid);
                }
                // As in the carousel branch, the layout must contain pager_progress, since
                // onResume makes progressBar visible without a null check.
                progressBar = (ProgressBar) findViewById(R.id.pager_progress);
                remoteGrid = (GridView) findViewById(R.id.remote_gridView);
            }
            splashLayout = (RelativeLayout) findViewById(R.id.splash);
            // The splash cover is the view hidden once the list is bound.
            emptyView = splashLayout;
            adView = findViewById(R.id.adView);
            adContainer = findViewById(R.id.admob_adView);


            // Below API 23 (M) only, a missing or empty "account_name" creates the credential and
            // requests the accounts permission; on M and later accountCredential stays null here,
            // and saveAccountName's chooser fallback needs it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Null is tested first because the else-if calls equals on a second read of the
                // same key.
                if (PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).getString("account_name", null) == null) {
                    //Create an AccountCredential for use when selecting an account
                    accountCredential = GoogleAccountCredential.usingAudience(this, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
                    PermissionHelper.requestAccountsPermission(this);
                } else if (PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).getString("account_name", null).equals("")) {
                    //Create an AccountCredential for use when selecting an account
                    accountCredential = GoogleAccountCredential.usingAudience(this, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
                    PermissionHelper.requestAccountsPermission(this);
                }
            }



            // With terms not accepted, the Terms screen opens and this one finishes, yet the rest
            // of this onCreate still runs because there is no return.
            if (!com.Aldenex.TVRemoteControl.AllRemotes.App.isTermsAccepted()) {
                startActivity(new Intent(this, Terms.class));
                finish();
            }

            // Shown on devices whose Build.PRODUCT contains "g2" and whose API level is below 21
            // (Lollipop).
            if (Build.PRODUCT.contains("g2") && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils.showMessage(this, "You need to upgrade your phone's android version to 5.0 or higher.");
            }

            // The menu opens from the right edge with a mirrored shadow for right-to-left locales,
            // and from the left otherwise.
            slidingMenu = new SlidingMenu(this);
            if (Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage().equals("ar")) {
                slidingMenu.setMode(SlidingMenu.RIGHT);
                slidingMenu.setShadowDrawable(R.drawable.shadow_rtl);
            } else {
                slidingMenu.setMode(SlidingMenu.LEFT);
                slidingMenu.setShadowDrawable(R.drawable.shadow);
            }

            slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
            slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
            slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            slidingMenu.setFadeDegree(0.5f);
            // attachToActivity comes after setContentView, since with SLIDING_CONTENT it wraps the
            // content view already set; the menu layout is set afterwards.
            slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
            slidingMenu.setMenu(R.layout.slidingmenu);
            slidingMenu.setSlidingEnabled(true);

            View cantFindRemote = findViewById(R.id.cant_find_remote);
            cantFindRemote.setOnClickListener(new com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteRequestClickListener(this));

            // toUpperCase makes the match case-insensitive, so "il" also hides the request link;
            // App.countryCode must not be null here.
            if (com.Aldenex.TVRemoteControl.AllRemotes.App.countryCode.toUpperCase().equals("IL")) {
                cantFindRemote.setVisibility(View.GONE);
            } else {
                cantFindRemote.setVisibility(View.VISIBLE);
            }

            // The detector and the touch listener both get this activity; group_image is the only
            // view given that listener in this class.
            gestureDetector = new GestureDetector(this, new com.Aldenex.TVRemoteControl.AllRemotes.activity.EditGroupGestureListener(this));
            View.OnTouchListener touchListener = new com.Aldenex.TVRemoteControl.AllRemotes.activity.TouchForwardListener(this);
            findViewById(R.id.group_image).setOnTouchListener(touchListener);

            remoteButton = (ImageButton) findViewById(R.id.btn1);
            remoteButton.setOnClickListener(new com.Aldenex.TVRemoteControl.AllRemotes.activity.MainButtonClickListener(this));

            snackbarAnchor = findViewById(R.id.snackbarPosition);

            // "updated" stays false until migrateRemotes finishes and sets it, so the migration
            // repeats on each create until it completes once.
            boolean updated = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("updated", false);
            if (!updated) {
                migrateRemotes();
            }

            showAd = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).getBoolean("show_ad", false);

        }
    }

    /**
     * Saves the last account in AccountManager's list whose name matches the email pattern and
     * whose type contains "com.google"; with two such accounts a and b in that order, b is stored.
     * With none it launches the credential's account chooser under request code 15, and
     * onActivityResult saves the pick.
     */
    void saveAccountName() {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(getBaseContext()).getAccounts();
        String emailName = null;

        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches() && account.type.contains("com.google")) {
                emailName = account.name;
            }
        }

        if (emailName != null) {
            prefsEditor.putString("account_name", emailName);
            // commit writes synchronously, so the name is stored before the method returns.
            prefsEditor.commit();
        } else {
            startActivityForResult(accountCredential.newChooseAccountIntent(), 15);
        }
    }

    @Override
    public void processPhoto(Bitmap data) {
        handlePhoto(data);
    }

    /**
     * A photo taken from this screen is mailed, as the base class does.
     */
    void handlePhoto(Bitmap photo) {
        sendBitmapEmail(photo);
    }

    /**
     * The side menu's support entry: the feedback e-mail with the screen size in its subject.
     */
    public void openSupport() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // A 1080 by 1920 screen gives the string "1080x1920".
        sendFeedbackEmail(metrics.widthPixels + "x" + metrics.heightPixels);
    }

    /**
     * The flag goes to SlidingMenu.showContent, which closes the menu to show the content; the
     * library uses that boolean to choose whether the move is animated.
     */
    public void setMenuTouchEnabled(boolean enabled) {
        slidingMenu.showContent(enabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware MENU key toggles the side menu and is consumed; other keys go to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            slidingMenu.toggle();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; only with the menu closed does it ask to quit, and
        // confirming runs FinishAffinityListener while cancel has no listener.
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.toggle();
        } else {
			com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils.showConfirm(MainActivity.this,
                    getResources().getString(R.string.quit_app),
                    new com.Aldenex.TVRemoteControl.AllRemotes.activity.FinishAffinityListener(MainActivity.this),
                    null);
        }
    }

	public static int getLoadedRemoteCount() {
		return loadedRemoteCount;
	}

	/**
	 * Joins the ids of RemoteManager's current group with commas: ids 5 and 9 build "5,9," and the
	 * trailing comma is cut to give "5,9"; an empty group gives "".
	 */
	final String getRemoteIdsCsv() {
		String idsCsv = "";
		List<com.remote.api.client.model.Remote> remoteList = com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.getCurrentGroup().getRemotes();

		String idList = "";
        Iterator<com.remote.api.client.model.Remote> iterator = remoteList.iterator();
        while (iterator.hasNext()) {
            com.remote.api.client.model.Remote remote = iterator.next();
            idList += remote.getId() + ",";
        }
		// The size check keeps substring from getting an end index of -1 on an empty list.
		if (remoteList.size() != 0) {
			idsCsv = idList.substring(0, idList.length() - 1);


		}

		return idsCsv;

	}

	@Override
    protected void onResume() {
        super.onResume();

        // A new callback is added on every resume and the field keeps only the latest, which is
        // the one onDestroy removes.
        com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.addListener(resumeCallback = new com.Aldenex.TVRemoteControl.AllRemotes.activity.MainResumeCallback(this));

        // Read again here, shadowing the field, so RemoteListSetupTask gets the current preference
        // even if it changed since onCreate.
        String skin = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).getString("skin", "grid");

		com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog.log(com.Aldenex.TVRemoteControl.AllRemotes.App.TAG, "resume " + (System.currentTimeMillis() - startTime));


		// After a language change the activity restarts itself; since nothing returns, the rest of
		// onResume still runs on this finishing instance.
		if (com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.isLanguageUpdated()) {
            startActivity(new Intent(MainActivity.this, MainActivity.class));
            finish();
			com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog.log(com.Aldenex.TVRemoteControl.AllRemotes.App.TAG, "language updated " + (System.currentTimeMillis() - startTime));
        }

        if (com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.isDataChanged() || firstResume) {
            progressBar.setVisibility(View.VISIBLE);

            remoteGroup = com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.getCurrentGroup();
            // Snapshot of the group's remotes taken before the placeholder is added; it goes to
            // RemoteListSetupTask.
            HashSet previousRemoteSet = new HashSet<>();

            if (remoteGroup.getRemotes() != null) {
                previousRemoteSet = new HashSet<>(remoteGroup.getRemotes());
            } else {
                remoteGroup.setRemotes(new ArrayList<>());
            }

            // Both counts are the set's size, so remotes equal under Remote's equals count once; a
            // list of three with two equal entries gives 2.
            loadedRemoteCount = previousRemoteSet.size();
			com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog.log("loaded count", "" + loadedRemoteCount);

            loadedCount = previousRemoteSet.size();

            com.remote.api.client.model.Remote placeHolderRemote = new com.remote.api.client.model.Remote();
            placeHolderRemote.setName("PlaceholderRemote");
            remotes = remoteGroup.getRemotes();

            // Index 0 holds the placeholder entry. A group without a list was given an empty one
            // above.
            remotes.add(0, placeHolderRemote);

            new RemoteListSetupTask(this, previousRemoteSet, skin).execute();
        } else {
            // Ads appear only on a resume that does no reload; an empty "ad" string skips the
            // dialog and keeps showAd true for a later resume.
            if (showAd) {
                String ad = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).getString("ad", "");
                if (!ad.equals("")) {
                    // The stored ad is JSON that Gson maps onto RemoteItem.
                    RemoteItem remoteItem = new Gson().fromJson(ad, RemoteItem.class);
                    com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils.showAd(MainActivity.this, remoteItem);
                    showAd = false;
                    prefsEditor.putBoolean("show_ad", false);
                    prefsEditor.apply();
                }
            }
        }

        // One-time startup work for this instance: StartupTask, ad visibility, analytics init and
        // launch tracking.
        if (firstResume) {
            new StartupTask(this).execute();

            String accountName = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).getString("account_name", null);
            if (accountName != null) {
            }

            if (!com.Aldenex.TVRemoteControl.AllRemotes.App.adsRemoved) {
                loadAdsIfIsrael();
            } else {
                // With ads removed, all three ad views are hidden.
                adView.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                findViewById(R.id.ad_layout).setVisibility(View.GONE);
            }

            com.Aldenex.TVRemoteControl.AllRemotes.utils.analytics.AnalyticsManager.init();
            com.Aldenex.TVRemoteControl.AllRemotes.utils.analytics.AnalyticsManager.trackLaunch();

            boolean shouldShow = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).getBoolean("referral_dialog", true);
            if (shouldShow) {
            }

            if (!com.Aldenex.TVRemoteControl.AllRemotes.App.adsRemoved) {
                showAds();
            }
        }

        // Cleared after both checks above have read it, so later resumes reload only when
        // RemoteManager reports changed data.
        firstResume = false;

        showAds();
    }

    /**
     * Routes child results by request code: 856 for remote removal, 8 for a remote added, 15 for
     * the account chooser that saveAccountName opens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == remoteRequestCode) {
			com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog.log("remote parser result", "" + resultCode);

            if (resultCode == 123) { // signifies that the remote was deleted
                Snackbar.make(snackbarAnchor, R.string.remote_removed, Snackbar.LENGTH_SHORT).setCallback(new com.Aldenex.TVRemoteControl.AllRemotes.activity.SnackbarDismissCallback(this)).show();
            }
        }

        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK, data must not be null, since its extra is read without a check.
                addedRemoteId = data.getStringExtra("remote_id");
                Snackbar.make(snackbarAnchor, R.string.remote_added, Snackbar.LENGTH_LONG).show();
            }
        }

        // The null checks let a chooser that returns no data fall through without saving.
        if (requestCode == 15 && data != null && data.getExtras() != null) {
            String accountName = data.getExtras().getString(AccountManager.KEY_ACCOUNT_NAME);
            if (accountName != null) {
                prefsEditor.putString("account_name", accountName);
                prefsEditor.commit();
            }
        }

        if (requestCode == 444) {
            if (resultCode == RESULT_OK) {
            }

            if (resultCode == RESULT_CANCELED) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the skin read in onCreate; only the carousel has a pager position to save through
        // RemoteManager.
        if (skin.equals("carousel")) {
            com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.setSavedPosition(viewPager.getCurrentItem());
        }
		// Glide's memory cache is cleared each time the screen leaves the foreground.
		com.bumptech.glide.Glide.get(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext()).clearMemory();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Branch session: logs its start, then reports the referral credits
        io.branch.referral.Branch.getInstance().initSession(new BranchInitCallback(this));
        io.branch.referral.Branch.getInstance().loadRewards(new BranchReferralCallback(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        if (!com.Aldenex.TVRemoteControl.AllRemotes.App.adsRemoved) {
        }

        com.Aldenex.TVRemoteControl.AllRemotes.utils.analytics.AnalyticsManager.release();
        // A destroyed main screen takes its refresh listener with it.
        com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.removeListener(resumeCallback);



        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch intent rather
        // than the one that created the activity.
        setIntent(intent);
    }

    /**
     * Counts calls in "launch_count" and stores the first call's time in "date_firstlaunch". From
     * the second call on, once two days have passed since that time, it posts EmptyRunnable to the
     * UI thread and sets "dontshowagain", after which every call returns at once. For example, a
     * first call on day 0 stores count 1, a call on day 1 stores count 2 with no prompt, and a
     * call on day 3 triggers it.
     */
    public void showRatingPrompt(Context mContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext());

        boolean dontShowAgain = prefs.getBoolean("dontshowagain", false);
        if (dontShowAgain) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0);
        launch_count++;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least 2 days before opening
        if (launch_count >= 2) {
            // 86400000 * 2 is 172,800,000 ms, two days, which fits in an int before being widened
            // to long for the addition.
            if (System.currentTimeMillis() >= date_firstLaunch + (86400000 * 2)) {
                runOnUiThread(new EmptyRunnable(this));


                editor.putBoolean("dontshowagain", true);

            }
        }
        // One apply saves the counter, the first-launch time and the flag together, also on calls
        // that show nothing.
        editor.apply();
    }

    /**
     * Same scheme as showRatingPrompt on separate keys ending in "2", so the two prompts count and
     * stop independently; its wait is two days plus 2 ms and it posts PromoRunnable.
     */
    public void showSecondRatingPrompt(Context mContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(com.Aldenex.TVRemoteControl.AllRemotes.App.getAppContext());

        boolean dontShowAgain = prefs.getBoolean("dontshowagain2", false);
        if (dontShowAgain) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count2", 0);
        launch_count++;
        editor.putLong("launch_count2", launch_count);

        // Get date of first launch
        long date_firstLaunch = prefs.getLong("date_firstlaunch2", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch2", date_firstLaunch);
        }

        // Wait at least 2 days before opening
        if (launch_count >= 2) {
            if (System.currentTimeMillis() >= date_firstLaunch + (86400000 * 2) + 2) {
                runOnUiThread(new PromoRunnable(this));

                editor.putBoolean("dontshowagain2", true);

            }
        }
        editor.apply();
    }

    /**
     * When App.countryCode is "IL" in any letter case it logs elapsed time under App.TAG; other
     * countries do nothing.
     */
    private void showAds() {
        if (com.Aldenex.TVRemoteControl.AllRemotes.App.countryCode.toUpperCase().equals("IL")) {

            com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog.log(com.Aldenex.TVRemoteControl.AllRemotes.App.TAG, "adds " + (System.currentTimeMillis() - startTime));

        }
    }

    private void loadAdsIfIsrael() {
        if (com.Aldenex.TVRemoteControl.AllRemotes.App.countryCode.toUpperCase().equals("IL")) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // PermissionHelper gets the activity, request code and grant results after the base class
        // has handled them.
        PermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Refreshes the title, version and type of each saved remote from RemoteManager.findRemote by
     * id, saves every group including ones without remotes, and only then sets "updated".
     * findRemote must return a remote with a non-null version for every stored id. Otherwise an
     * exception stops the loop before the flag is written, and the migration runs again on the
     * next create.
     */
    private void migrateRemotes() {
        List<com.remote.api.client.model.RemoteGroup> groups = com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.getGroups();

        for (com.remote.api.client.model.RemoteGroup group : groups) {
            if (group.getRemotes() != null) {
                for (com.remote.api.client.model.Remote remote : group.getRemotes()) {
                    remote.setTitle(com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.findRemote(remote.getId()).getTitle());
                    remote.setVersion(com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.findRemote(remote.getId()).getVersion().intValue());
                    remote.setType(com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.findRemote(remote.getId()).getType());

                }
            }
            com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager.saveGroup(group);

        }

        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        prefsEditor.putBoolean("updated", true);

        prefsEditor.apply();
    }
}
