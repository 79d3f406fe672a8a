package com.remote.api.client.model;

import java.util.List;

/**
 * A list of ProductItem entries as the backend serves it.
 */
public class ProductList {
    private List<ProductItem> items;

    public List<ProductItem> getItems() {
        return this.items;
    }
}
