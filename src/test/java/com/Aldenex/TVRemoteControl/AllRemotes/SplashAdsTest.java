/*
 * Robolectric tests of the splash and ad screens, with the device made offline before each test so
 * that the ad screen runs on its intent extras alone. firstRunDaysAgo backdates the first-run time
 * in preferences. ad opens PwAdNetworks with fixed background and app links and waits for its
 * hand-back. started reads the activity that a screen launched next. The banner test reuses
 * StoreTest's purchase path.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import static com.Aldenex.TVRemoteControl.AllRemotes.AddRemoteTest.waitFor;
import static com.Aldenex.TVRemoteControl.AllRemotes.StoreTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;
import com.arellomobile.android.push.BasePushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The splash with push, the ad screen per "aperto" value offline (the ad-code address is never asked), banners. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void offline() {
        // A null active network makes the device look offline; the online test replaces it after
        // this runs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The hand-over to the main screen is StartTest's. */
    @Test
    public void splashShowsAPushUntilItGoesAway() {
        var splash = Robolectric.buildActivity(PwSplash.class).setup();
        // The action is built from the app's package name, and the JSON extra is the text that the
        // toast is expected to echo.
        Intent push = new Intent(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE")
                .putExtra(BasePushMessageReceiver.JSON_DATA_KEY, "{\"title\":\"Hi\"}");
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("push message is {\"title\":\"Hi\"}", ShadowToast.getTextOfLatestToast());
        // After destroy, the same broadcast must add no toast, so the count stays at the single
        // one from before; a receiver left registered would raise it to 2.
        splash.destroy();
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void eachApertoValueWorksOfflineAfterTheFirstDay() throws Exception {
        // Two days back gets past the first-day rule, which
        // firstDayAndUnknownOrMissingApertoFinishAtOnce shows closes the screen at once.
        firstRunDaysAgo(2);
        for (String aperto : new String[]{"FlyMob", "AppNext", "AdMob", "MioWall"}) {
            PwAdNetworks ad = ad(aperto);
            assertFalse(aperto, ad.isFinishing());
            // A single touch down at (0, 0) must finish each ad screen that stayed open.
            ad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertTrue(aperto, ad.isFinishing());
        }
        // MioWall launches the wall interstitial; MioFull passes linkBG on to the full
        // interstitial, whose image click opens linkApp and then finishes it.
        assertEquals(PwWallInterstitial.class.getName(), started(ad("MioWall")).getComponent().getClassName());
        Intent full = started(ad("MioFull"));
        assertEquals("http://localhost:1/bg.png", full.getStringExtra("linkBG"));
        PwFullInterstitial interstitial = Robolectric.buildActivity(PwFullInterstitial.class, full).setup().get();
        interstitial.findViewById(R.id.full_ad_image).performClick();
        assertEquals("https://example.com/app", started(interstitial).getDataString());
        assertTrue(interstitial.isFinishing());
    }

    @Test
    public void firstDayAndUnknownOrMissingApertoFinishAtOnce() throws Exception {
        // Nothing has been backdated yet, so this screen counts as the first day and finishes
        // without starting anything.
        PwAdNetworks firstDay = ad("MioFull");
        assertTrue(firstDay.isFinishing());
        assertNull(started(firstDay));
        firstRunDaysAgo(2);
        assertTrue(ad("Other").isFinishing());
        // A null "aperto" extra must behave like an unknown value.
        assertTrue(ad(null).isFinishing());
    }

    /** Online, with both ad-code requests failing: they are asked off the main thread and the ad screen still opens. */
    @Test
    @Config(shadows = ShadowHttp.class)
    public void failedAdCodeRequestsRunOffTheMainThreadAndKeepTheScreen() throws Exception {
        // A connected Wi-Fi network makes the ad screen send its requests, and ShadowHttp fails
        // each of them with an IOException.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        firstRunDaysAgo(2);
        // callers is static, so requests recorded earlier in the JVM are cleared before counting
        // the expected 2.
        ShadowHttp.callers.clear();
        PwAdNetworks ad = ad("FlyMob");
        assertEquals(2, ShadowHttp.callers.size());
        // No recorded caller may be the main looper's thread.
        assertFalse(ShadowHttp.callers.contains(Looper.getMainLooper().getThread()));
        assertFalse(ad.isFinishing());
    }

    @Test
    public void premiumHidesTheBanners() {
        App.refreshState();
        // Before premium is bought, the main screen must show its ad layout.
        assertEquals(View.VISIBLE, start(MainActivity.class).findViewById(R.id.ad_layout).getVisibility());
        StoreTest.buyPremium();
        MainActivity premium = start(MainActivity.class);
        for (int id : new int[]{R.id.ad_layout, R.id.adView, R.id.admob_adView}) {
            assertEquals(View.GONE, premium.findViewById(id).getVisibility());
        }
    }

    /**
     * 86400000 ms is one day, so 2 days puts the first run 172800000 ms back; the long literal
     * keeps days * 86400000L from overflowing int, and commit writes the value before the next
     * activity reads it.
     */
    void firstRunDaysAgo(int days) {
        app.getSharedPreferences("com.Aldenex.TVRemoteControl.AllRemotes.cfg", 0).edit()
                .putLong("data", System.currentTimeMillis() - days * 86400000L).commit();
    }

    /** Opens the ad screen and waits until the ad-code requests' thread has handed back to the main thread. */
    PwAdNetworks ad(String aperto) throws InterruptedException {
        Intent intent = new Intent(app, PwAdNetworks.class).putExtra("aperto", aperto)
                .putExtra("linkBG", "http://localhost:1/bg.png").putExtra("linkApp", "https://example.com/app");
        PwAdNetworks ad = Robolectric.buildActivity(PwAdNetworks.class, intent).setup().get();
        // The assertions must not run until mFlyMobInterstitial is set, which happens after the
        // ad-code requests.
        waitFor(() -> ad.mFlyMobInterstitial != null);
        return ad;
    }

    /**
     * Gives null when the activity started nothing, which the first-day test checks.
     */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
