package com.remote.api.client.model;

import com.google.api.client.util.Key;
import com.google.gson.Gson;

/**
 * A brand. toString() gives its JSON, which RemoteGridActivity parses back with GsonFactory
 * (hence the @Key fields).
 */
public class Company {
    @Key
    private String id;
    @Key
    private String name;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
