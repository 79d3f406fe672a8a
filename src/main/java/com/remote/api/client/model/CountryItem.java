package com.remote.api.client.model;

/**
 * A country: its name and code.
 */
public class CountryItem {
    private String name;
    private String code;

    public String getName() {
        return this.name;
    }

    public String getCode() {
        return this.code;
    }
}
