/*
 * Robolectric tests of StoreActivity. Before each test a fresh BackendServer is started, an
 * account name is stored in preferences and InAppBillingService is set to an account that does not
 * pay. Each test then clicks the store's buttons and checks App's premium flags and remote limit,
 * the toasts, and the purchases that the backend recorded. A restart is imitated by calling
 * App.onCreate again. The static helpers start activities and read texts, and buyPremium is shared
 * with other test classes.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import static com.Aldenex.TVRemoteControl.AllRemotes.AddRemoteTest.waitFor;
import static com.Aldenex.TVRemoteControl.AllRemotes.MainShellTest.message;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.StoreActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RootChecker;
import com.android.vending.billing.InAppBillingService;
import com.tapjoy.Tapjoy;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The store against the billing, Tapjoy, Branch and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    BackendServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, so the purchases list starts empty, and stop() closes it
        // afterwards.
        server = MainShellTest.backend();
        MainShellTest.prefs().edit().putString("account_name", "user@example.com").commit();
        // false sets the account that does not pay; tests that buy switch it to true first.
        InAppBillingService.testAccount(false);
    }

    /** Later tests in this JVM get the unpaid account that owns nothing again. */
    @After
    public void stop() {
        server.stop();
        InAppBillingService.testAccount(false);
    }

    @Test
    public void opensWithTheStorePricesOrTheFallbackPrices() {
        // The store's prices show as "9$ 2$"; removing the premium price switches both labels to
        // "5$ 1$", and the entry is put back for later tests.
        assertEquals("9$ 2$", prices());
        Long price = InAppBillingService.PRICES.remove("premium");
        assertEquals("5$ 1$", prices());
        InAppBillingService.PRICES.put("premium", price);
    }

    @Test
    public void unpaidPremiumLeavesTheAppFree() {
        start(StoreActivity.class).findViewById(R.id.buy_premium).performClick();
        assertFalse(App.isPremium);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not paid"));
    }

    @Test
    public void paidPremiumUnlocksIsRegisteredAndIsThenOwned() throws Exception {
        InAppBillingService.testAccount(true);
        StoreActivity store = start(StoreActivity.class);
        store.findViewById(R.id.buy_premium).performClick();
        // One click grants both premium and ad removal, while the backend records the purchase
        // later, hence the waitFor.
        assertTrue(App.isPremium && App.adsRemoved);
        waitFor(() -> purchases().contains("\"Premium\""));
        // A second click finds premium owned and shows the owned message instead of buying again.
        store.findViewById(R.id.buy_premium).performClick();
        assertEquals(store.getString(R.string.owned_premium), message());
        // With both flags cleared, rerunning App.onCreate must bring premium back without another
        // click.
        App.isPremium = App.adsRemoved = false;
        ((App) App.getAppContext()).onCreate();
        assertTrue(App.isPremium && App.adsRemoved);
    }

    /** Restarts while the store still owns the pack, and after the store consumed it. */
    @Test
    public void aRemotesPackBoughtOnceRaisesTheLimitOnceAcrossRestarts() {
        InAppBillingService.testAccount(true);
        // One purchase, then restarts with a store opening between them: the limit must end at
        // FREE_REMOTES + 2 and must not grow by 2 on each restart.
        start(StoreActivity.class).findViewById(R.id.buy_remotes).performClick();
        ((App) App.getAppContext()).onCreate();
        ((App) App.getAppContext()).onCreate();
        start(StoreActivity.class);
        ((App) App.getAppContext()).onCreate();
        assertEquals(App.FREE_REMOTES + 2, App.freeRemoteLimit);
    }

    /** A user made premium the way the store does it, with the billing stand-in's paying account. */
    static void buyPremium() {
        // The paying account is set only for this click and reset after it, so later steps act as
        // an unpaid user.
        InAppBillingService.testAccount(true);
        start(StoreActivity.class).findViewById(R.id.buy_premium).performClick();
        InAppBillingService.testAccount(false);
    }

    @Test
    @Config(shadows = Rooted.class)
    public void rootedDeviceCannotBuy() {
        // Even with a paying account, a rooted device must leave the limit at FREE_REMOTES and
        // show the rooted toast.
        InAppBillingService.testAccount(true);
        start(StoreActivity.class).findViewById(R.id.buy_remotes).performClick();
        assertEquals(App.FREE_REMOTES, App.freeRemoteLimit);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your device is rooted"));
    }

    @Test
    public void tenTapjoyCoinsBuyARemote() throws Exception {
        // 10 coins buy one remote: the limit rises by 1 and the shown count drops from "10" to
        // "0".
        Tapjoy.awardCurrency(10);
        StoreActivity store = start(StoreActivity.class);
        assertEquals("10", text(store, R.id.coin_count));
        store.findViewById(R.id.spend_coins).performClick();
        // Spending finishes on the main looper, which is run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(App.FREE_REMOTES + 1, App.freeRemoteLimit);
        assertEquals("0", text(store, R.id.coin_count));
        assertEquals(store.getString(R.string.earned_remote), message());
        waitFor(() -> purchases().contains("\"Free Remote\""));
    }

    @Test
    public void eachShareOptionSendsItsBranchLink() {
        StoreActivity store = start(StoreActivity.class);
        String[] channels = {"facebook", "twitter", "googleplus", "other", "whatsapp"};
        Intent sent = null;
        // Dialog item i maps to channels[i], and each shared link must carry channel=channels[i];
        // every channel except the first (facebook, i == 0) must also begin with the share
        // message.
        for (int i = 0; i < channels.length; i++) {
            store.findViewById(R.id.share_app).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
            sent = shadowOf(store).getNextStartedActivity();
            String text = sent.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("https://localhost/All-Remotes%20Remotes%20Unified?channel=" + channels[i]));
            assertTrue(text, i == 0 || text.startsWith("I am using All-Remotes to control my TV from my phone!"));
        }
        // sent holds the last intent, the one for whatsapp, which is aimed at the com.whatsapp
        // package.
        assertEquals("com.whatsapp", sent.getPackage());
    }

    static <T extends Activity> T start(Class<T> type) {
        // Each call builds a new activity and runs it through create, start and resume.
        return Robolectric.buildActivity(type).setup().get();
    }

    static String prices() {
        StoreActivity store = start(StoreActivity.class);
        return text(store, R.id.premium_price) + " " + text(store, R.id.remotes_price);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String purchases() {
        // Reads BackendServer's private purchases array by reflection; its JSON text keeps quotes
        // around values, so callers look for product names with their quotes.
        return ReflectionHelpers.getField(server, "purchases").toString();
    }

    /** A device with an su binary. */
    @Implements(RootChecker.class)
    public static class Rooted {
        /**
         * Only in tests configured with this shadow, RootChecker.isDeviceRooted always answers
         * true.
         */
        @Implementation
        public static boolean isDeviceRooted() {
            return true;
        }
    }
}
