/*
 * Carries one saved remote as it sits in a RemoteGroup: its id, display texts, catalogue ids,
 * version and the ids of paired remotes. Every field has a setter. Only id, name, title and the
 * two pairing fields have getters. MainShellTest.group builds these by setting id and name, and
 * saves the matching full record separately as a RemoteData.
 */
package com.remote.api.client.model;

/**
 * A saved remote as a group lists it: its id, names, catalogue ids and the ids of the remotes
 * paired with it.
 */
public class Remote {
    private String id;
    /**
     * In MainShellTest this is "tv" plus the id, and it is passed on as the remote_name extra when
     * the remote's screen opens.
     */
    private String name;
    private String title;
    private String type;
    private Integer companyId;
    private Integer categoryId;
    private Integer version;
    /**
     * Pairing ids are strings, so they can be compared with another remote's id field; both stay
     * null until set.
     */
    private String primaryPairing;
    private String secondaryPairing;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getPrimaryPairing() {
        return this.primaryPairing;
    }

    public void setPrimaryPairing(String primaryPairing) {
        this.primaryPairing = primaryPairing;
    }

    public String getSecondaryPairing() {
        return this.secondaryPairing;
    }

    public void setSecondaryPairing(String secondaryPairing) {
        this.secondaryPairing = secondaryPairing;
    }
}
