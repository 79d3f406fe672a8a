package com.remote.api.client.model;

import java.util.List;

/**
 * The list of remotes the backend offers for one company and product.
 */
public class RemoteParser {
    private List<RemoteData> remotes;

    public List<RemoteData> getRemotes() {
        return this.remotes;
    }
}
