/*
 * Holds one named set of air-conditioner keys that share one width and height. Its fields are read
 * through getters only, and nothing in the class assigns them.
 */
package com.remote.api.client.model;

import java.util.List;

/**
 * A group of air-conditioner keys shown at one size.
 */
public class KeyGroup {
    private String name;
    private Integer width;
    private Integer height;
    private List<KeyItem> items;

    public String getName() {
        return this.name;
    }

    public Integer getWidth() {
        return this.width;
    }

    public Integer getHeight() {
        return this.height;
    }

    public List<KeyItem> getItems() {
        return this.items;
    }
}
