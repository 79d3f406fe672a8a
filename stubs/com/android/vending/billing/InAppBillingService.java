// Stands in for the Google Play store's in-app billing service: sells this app's products on the device itself.
// Setup succeeds, nothing is owned, and a purchase is declined as not paid unless a test opens a paying account.
package com.android.vending.billing;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InAppBillingService {
    public static final String CURRENCY = "USD";
    /** The products on sale: sku -> price in micros of CURRENCY. */
    public static final Map<String, Long> PRICES = new HashMap<>();
    static final Set<String> owned = new HashSet<>();
    static boolean paid;

    static {
        PRICES.put("premium", 9990000L);
        PRICES.put("remotes", 2990000L);
    }

    private InAppBillingService() { }

    /** Test hook only (nothing in the app calls it): a fresh account that owns nothing; its purchases are paid or declined. */
    public static void testAccount(boolean paysPurchases) {
        paid = paysPurchases;
        owned.clear();
    }

    public static int isBillingSupported(String packageName) { return 0; }

    public static Long getPriceMicros(String sku) { return PRICES.get(sku); }

    public static List<String> getPurchases(String packageName) { return new ArrayList<>(owned); }

    /** Response codes as the store gives them: 0 ok, 4 unavailable, 6 error (declined), 7 already owned. */
    public static int buy(Context context, String sku) {
        if (!PRICES.containsKey(sku)) return 4;
        if (owned.contains(sku)) return 7;
        if (!paid) {
            Toast.makeText(context, "Payment declined: the purchase was not paid.", Toast.LENGTH_LONG).show();
            return 6;
        }
        owned.add(sku);
        return 0;
    }

    public static int consume(String sku) { return owned.remove(sku) ? 0 : 8; }
}
