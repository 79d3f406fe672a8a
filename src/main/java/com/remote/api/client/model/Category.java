package com.remote.api.client.model;

/**
 * The category of a remote ("tv", "cable", ...).
 */
public class Category {
    private String name;

    public String getName() {
        return this.name;
    }
}
