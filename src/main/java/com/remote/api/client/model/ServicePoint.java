/*
 * Carries one service centre read from backend data: its text details, a category string and a map
 * position. It has getters only.
 */
package com.remote.api.client.model;

/**
 * A service centre: its details, category and position.
 */
public class ServicePoint {
    private String title;
    private String description;
    private String address;
    private String city;
    private String phone;
    private String category;
    /**
     * latitude and longitude are primitive doubles, so a point whose position was never assigned
     * reads 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getCategory() {
        return this.category;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }
}
