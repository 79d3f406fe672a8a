package com.remote.api.client.model;

import java.util.List;

/**
 * A list of Company entries as the backend serves it.
 */
public class CompanyList {
    private List<Company> items;

    public List<Company> getItems() {
        return this.items;
    }
}
