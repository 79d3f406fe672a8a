package com.Aldenex.TVRemoteControl.AllRemotes;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.BillingHelper;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.billing.InventoryListener;

import java.util.Locale;

/**
 * The application. Holds the app-wide state (country, purchase flags, analytics) and, on create,
 * detects the country and manufacturer and restores purchases through billing. The purchase flags
 * are kept in the default preferences.
 */
public class App extends Application {
    public static final int FREE_REMOTES = 5;

    public static String TAG = "AllRemotes";
    public static App instance;
    public static String countryCode = "";
    public static String manufacturer;
    public static boolean isPremium, isLightPremium, adsRemoved, pairingUnlocked, limitEnabled = true, isFirstRun;
    public static int freePairingLimit = 3, freeRemoteLimit = FREE_REMOTES;
    public static me.pareto.analytics.sdk.b_2 analytics;
    public static io.branch.referral.Branch branch;

    public BillingHelper billingHelper;
    public InventoryListener inventoryListener;
    static Locale deviceLocale;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        deviceLocale = Locale.getDefault();
        applyLanguage(prefs().getString("language_list", "0"));
        countryCode = detectCountry();
        branch = io.branch.referral.Branch.getInstance();
        new ManufacturerDetector(this).run();
        readFlags();
        // The first start of the app after installing it; the main screen shows its intro then.
        isFirstRun = prefs().getBoolean("first_run", true);
        prefs().edit().putBoolean("first_run", false).apply();

        billingHelper = new BillingHelper(this);
        inventoryListener = new PurchaseUpdateHandler(this);
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    /** The SIM country, else the network country, else the locale's country; never null. */
    private String detectCountry() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm.getSimCountryIso();
        if (code == null || code.isEmpty()) {
            code = tm.getNetworkCountryIso();
        }
        return code == null || code.isEmpty() ? Locale.getDefault().getCountry() : code;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    private static void readFlags() {
        isPremium = prefs().getBoolean("premium", false);
        adsRemoved = isPremium;
        isLightPremium = prefs().getBoolean("light_premium", false);
        freeRemoteLimit = FREE_REMOTES + prefs().getInt("extra_remotes", 0);
    }

    /** The Settings language ("0": the device's) becomes the default locale, which picks the screens' layouts. */
    public static void applyLanguage(String code) {
        Locale.setDefault(code.equals("0") ? deviceLocale : new Locale(code, deviceLocale.getCountry()));
    }

    public static Context getAppContext() {
        return instance;
    }

    public static boolean isTermsAccepted() {
        return prefs().getBoolean("terms_accepted", false);
    }

    /** Called by the terms screen once the terms are accepted: records that, then re-reads the flags. */
    public static void refreshState() {
        prefs().edit().putBoolean("terms_accepted", true).apply();
        readFlags();
    }

    public static void unlockPremium() {
        prefs().edit().putBoolean("premium", true).apply();
        readFlags();
    }

    /** One more remote above the free limit. */
    public static void addRemote() {
        prefs().edit().putInt("extra_remotes", prefs().getInt("extra_remotes", 0) + 1).apply();
        readFlags();
    }

    public static void unlockLightPremium() {
        prefs().edit().putBoolean("light_premium", true).apply();
        readFlags();
    }

    public static void markAnalyticsReady() {
        prefs().edit().putBoolean("analytics_ready", true).apply();
    }

    /** Analytics was set up once (markAnalyticsReady), so later starts set it up directly. */
    public static boolean isParetoEnabled() {
        return prefs().getBoolean("analytics_ready", false);
    }

    public static void markAlarmsSet() {
        prefs().edit().putBoolean("alarms_set", true).apply();
    }

    /** The alarms were set once (markAlarmsSet), so later starts set them directly. */
    public static boolean shouldSetAlarms() {
        return prefs().getBoolean("alarms_set", false);
    }
}
