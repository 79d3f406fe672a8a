/*
 * Holds a named group of saved remotes with its label, display name and image, through plain
 * getters and setters.
 */
package com.remote.api.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of saved remotes (a room).
 */
public class RemoteGroup {
    private String name;
    private String label;
    private String displayName;
    private String image;
    /**
     * Starts as an empty ArrayList, so getRemotes().add works on a new group, as
     * MainShellTest.group relies on. setRemotes replaces the reference itself, null included.
     */
    private List<Remote> remotes = new ArrayList<>();

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Remote> getRemotes() {
        return this.remotes;
    }

    public void setRemotes(List<Remote> remotes) {
        this.remotes = remotes;
    }
}
