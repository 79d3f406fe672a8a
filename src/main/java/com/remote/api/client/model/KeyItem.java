package com.remote.api.client.model;

/**
 * One key of an air-conditioner key group: its image and IR code (carrier frequency and on/off
 * durations in microseconds).
 */
public class KeyItem {
    private String name;
    private String imageUrl;
    private Integer frequency;
    private int[] pattern;

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Integer getFrequency() {
        return this.frequency;
    }

    public int[] getPattern() {
        return this.pattern;
    }
}
