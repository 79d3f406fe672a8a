package com.remote.api.client.model;

/**
 * The backend's answer to a promo check: the promo code and whether it was used.
 */
public class PromoResponse {
    private String code;
    private boolean used;

    public String getCode() {
        return this.code;
    }

    public boolean isUsed() {
        return this.used;
    }
}
