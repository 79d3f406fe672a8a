package com.remote.api.client.model;

/**
 * A product type ("tv", "cable", ...) and its image.
 */
public class ProductItem {
    private String name;
    private String image;

    public String getName() {
        return this.name;
    }

    public String getImage() {
        return this.image;
    }
}
