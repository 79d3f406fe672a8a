package com.Aldenex.TVRemoteControl.AllRemotes.menu;

/**
 * Called with the key of the product picked in the product grid ("tv", "cable", ...).
 */
public interface ProductClickListener {
    void onProductSelected(String productKey);
}
