package com.Aldenex.TVRemoteControl.AllRemotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.StoreActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RootChecker;
import com.android.vending.billing.InAppBillingService;
import com.tapjoy.Tapjoy;

import java.lang.reflect.Field;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store against the billing, Tapjoy, Branch and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class StoreTest {
    BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", "http://localhost:" + server.getPort() + "/")
                .putString("account_name", "user@example.com").commit();
        InAppBillingService.testAccount(false);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void opensWithTheStorePrices() {
        StoreActivity store = store();
        assertEquals("9$", text(store, R.id.premium_price));
        assertEquals("2$", text(store, R.id.remotes_price));
    }

    @Test
    public void pricesFallBackWhenTheStoreHasNone() {
        Long price = InAppBillingService.PRICES.remove("premium");
        try {
            StoreActivity store = store();
            assertEquals("5$", text(store, R.id.premium_price));
            assertEquals("1$", text(store, R.id.remotes_price));
        } finally {
            InAppBillingService.PRICES.put("premium", price);
        }
    }

    @Test
    public void unpaidPremiumLeavesTheAppFree() {
        store().findViewById(R.id.buy_premium).performClick();
        assertFalse(App.isPremium);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not paid"));
    }

    @Test
    public void paidPremiumUnlocksIsRegisteredAndIsThenOwned() throws Exception {
        InAppBillingService.testAccount(true);
        StoreActivity store = store();
        store.findViewById(R.id.buy_premium).performClick();
        assertTrue(App.isPremium && App.adsRemoved);
        AddRemoteTest.waitFor(() -> purchases().contains("\"product\":\"Premium\""));
        store.findViewById(R.id.buy_premium).performClick();
        assertEquals(store.getString(R.string.owned_premium), message());
    }

    @Test
    @Config(shadows = Rooted.class)
    public void rootedDeviceCannotBuy() {
        InAppBillingService.testAccount(true);
        store().findViewById(R.id.buy_remotes).performClick();
        assertEquals(App.FREE_REMOTES, App.freeRemoteLimit);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your device is rooted"));
    }

    @Test
    public void tenTapjoyCoinsBuyARemote() throws Exception {
        Tapjoy.awardCurrency(10);
        StoreActivity store = store();
        assertEquals("10", text(store, R.id.coin_count));
        store.findViewById(R.id.spend_coins).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(App.FREE_REMOTES + 1, App.freeRemoteLimit);
        assertEquals("0", text(store, R.id.coin_count));
        assertEquals(store.getString(R.string.earned_remote), message());
        AddRemoteTest.waitFor(() -> purchases().contains("\"product\":\"Free Remote\""));
    }

    @Test
    public void eachShareOptionSendsItsBranchLink() {
        StoreActivity store = store();
        String[] channels = {"facebook", "twitter", "googleplus", "other", "whatsapp"};
        Intent sent = null;
        for (int i = 0; i < channels.length; i++) {
            store.findViewById(R.id.share_app).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
            sent = shadowOf(store).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            String text = sent.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("https://localhost/All-Remotes%20Remotes%20Unified?channel=" + channels[i]));
            assertTrue(text, i == 0 || text.startsWith("I am using All-Remotes to control my TV from my phone!"));
        }
        assertEquals("com.whatsapp", sent.getPackage());
    }

    static StoreActivity store() {
        return Robolectric.buildActivity(StoreActivity.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    String purchases() {
        try {
            Field field = BackendServer.class.getDeclaredField("purchases");
            field.setAccessible(true);
            return String.valueOf(field.get(server));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A device with an su binary. */
    @Implements(RootChecker.class)
    public static class Rooted {
        @Implementation
        public static boolean isDeviceRooted() {
            return true;
        }
    }
}
