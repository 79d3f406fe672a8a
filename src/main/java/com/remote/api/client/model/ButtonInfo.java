package com.remote.api.client.model;

/**
 * One button of a remote: its image, place and size on the remote, and its IR code (carrier
 * frequency and on/off durations in microseconds).
 */
public class ButtonInfo {
    private String name;
    private String imageUrl;
    private Integer x;
    private Integer y;
    private Integer width;
    private Integer height;
    private Integer frequency;
    private int[] pattern;

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Integer getX() {
        return this.x;
    }

    public Integer getY() {
        return this.y;
    }

    public Integer getWidth() {
        return this.width;
    }

    public Integer getHeight() {
        return this.height;
    }

    public Integer getFrequency() {
        return this.frequency;
    }

    public int[] getPattern() {
        return this.pattern;
    }
}
