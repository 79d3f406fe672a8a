/*
 * Holds one product's price in micros and its currency code, both set once when it is built.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

/** The store's price of one product. */
public class SkuDetails {
    /**
     * Micros are millionths of the currency unit, so 1990000 means 1.99.
     */
    final long priceAmountMicros;
    final String priceCurrencyCode;

    SkuDetails(long priceAmountMicros, String priceCurrencyCode) {
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public long getPriceAmountMicros() { return this.priceAmountMicros; }

    public String getPriceCurrencyCode() { return this.priceCurrencyCode; }
}
