package com.remote.api.client.model;

/**
 * One button of a remote: a key (name, image and IR code) with its place and size on the remote.
 */
public class ButtonInfo extends KeyItem {
    private Integer x;
    private Integer y;
    private Integer width;
    private Integer height;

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
}
