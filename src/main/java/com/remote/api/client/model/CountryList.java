package com.remote.api.client.model;

import java.util.List;

/**
 * A list of CountryItem entries as the backend serves it.
 */
public class CountryList {
    private List<CountryItem> items;

    public List<CountryItem> getItems() {
        return this.items;
    }
}
