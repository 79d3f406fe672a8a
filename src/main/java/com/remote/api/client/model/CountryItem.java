package com.remote.api.client.model;

/**
 * A country: its name.
 */
public class CountryItem {
    private String name;

    public String getName() {
        return this.name;
    }
}
