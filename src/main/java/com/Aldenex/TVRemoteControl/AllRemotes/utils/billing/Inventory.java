package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

import java.util.HashMap;
import java.util.Map;

/** The items the user owns and the prices that were asked for; a missing one is null. */
public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<>();
    final Map<String, SkuDetails> skuDetails = new HashMap<>();

    public boolean hasPurchase(String sku) { return this.purchases.containsKey(sku); }

    public Purchase getPurchase(String sku) { return this.purchases.get(sku); }

    public SkuDetails getSkuDetails(String sku) { return this.skuDetails.get(sku); }
}
