// Stand-in for the Tapjoy SDK's Tapjoy: the currency balance is kept locally and starts at 0 (no offer wall here).
package com.tapjoy;

public class Tapjoy {

    private static final String CURRENCY = "coins";
    private static int balance;

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        listener.onGetCurrencyBalanceResponse(CURRENCY, balance);
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        if (amount > balance) {
            listener.onSpendCurrencyResponseFailure("Balance too low");
        } else {
            balance -= amount;
            listener.onSpendCurrencyResponse(CURRENCY, balance);
        }
    }

    /** Coins come from offers, which this stand-in has none of: only a test awards them. */
    public static void awardCurrency(int amount) {
        balance += amount;
    }
}
