/*
 * Pairs a store response code with its message; only code 0 counts as success.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

/** The store's answer: a response code (0 = OK, 7 = item already owned) and a message. */
public class BillingResult {
    final int responseCode;
    final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public boolean isSuccess() { return this.responseCode == 0; }

    /**
     * Any non-zero code counts as failure, including 7 for an item already owned.
     */
    public boolean isFailure() { return !isSuccess(); }

    public int getResponseCode() { return this.responseCode; }

    public String getMessage() { return this.message; }

    /**
     * For example, code 1 prints "BillingResult: User canceled (response 1)".
     */
    @Override
    public String toString() { return "BillingResult: " + this.message + " (response " + this.responseCode + ")"; }
}
