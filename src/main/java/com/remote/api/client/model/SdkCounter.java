package com.remote.api.client.model;

/**
 * Whether the backend has a third-party SDK switched on.
 */
public class SdkCounter {
    private boolean active;

    public boolean isActive() {
        return this.active;
    }
}
