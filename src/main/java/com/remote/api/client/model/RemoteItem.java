package com.remote.api.client.model;

/**
 * A named number, as the backend lists it.
 */
public class RemoteItem {
    private String name;
    private Long value;

    public String getName() {
        return this.name;
    }

    public Long getValue() {
        return this.value;
    }
}
