package com.Aldenex.TVRemoteControl.AllRemotes.utils.billing;

/** An item the user owns. */
public class Purchase {
    final String sku;

    Purchase(String sku) { this.sku = sku; }

    public String getSku() { return this.sku; }
}
