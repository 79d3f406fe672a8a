/*
 * Models one remote's full record as read from backend JSON. The tests build it with
 * Gson.fromJson, which fills fields by their names. It holds descriptive text, creator details,
 * catalogue ids and a category object, two single buttons, the button list, plain air-conditioner
 * keys and grouped keys. Each getter returns the stored reference itself, so a caller that changes
 * a returned list changes this record. setCompany is the only mutator.
 */
package com.remote.api.client.model;

import java.util.List;

/**
 * The full data of one remote as the backend serves it: description, buttons, air-conditioner
 * keys, and the buttons used for pairing.
 */
public class RemoteData {
    private String id;
    private String name;
    private String title;
    private String type;
    private String brand;
    private String model;
    private String imageUrl;
    private String creatorImage;
    private String creatorName;
    private String creatorLocation;
    private Integer companyId;
    private Integer categoryId;
    /**
     * MainShellTest saves records with version 1; a field missing from the JSON stays null because
     * it is a boxed Integer.
     */
    private Integer version;
    /**
     * Stored as a plain name rather than a Company object, unlike category, which keeps its whole
     * object.
     */
    private String company;
    private Category category;
    private String pairing;
    private ButtonInfo tvButton;
    private ButtonInfo ampButton;
    private List<ButtonInfo> buttons;
    /**
     * Keys outside any group; AddRemoteTest expects the download progress maximum for an aircon
     * model to count these together with every key group's items.
     */
    private List<KeyItem> keys;
    private List<KeyGroup> keyGroups;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getModel() {
        return this.model;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getCreatorImage() {
        return this.creatorImage;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public String getCreatorLocation() {
        return this.creatorLocation;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public Integer getVersion() {
        return this.version;
    }

    public String getCompany() {
        return this.company;
    }

    /** Keeps the company's name. */
    public void setCompany(Company company) {
        // Calls getName on the argument, so a null company throws before anything is stored.
        this.company = company.getName();
    }

    public Category getCategory() {
        return this.category;
    }

    /** The id of the remote this one is paired with, or null. */
    public String getPairing() {
        return this.pairing;
    }

    public ButtonInfo getTvButton() {
        return this.tvButton;
    }

    public ButtonInfo getAmpButton() {
        return this.ampButton;
    }

    public List<ButtonInfo> getButtons() {
        return this.buttons;
    }

    public List<KeyItem> getKeys() {
        return this.keys;
    }

    public List<KeyGroup> getKeyGroups() {
        return this.keyGroups;
    }
}
