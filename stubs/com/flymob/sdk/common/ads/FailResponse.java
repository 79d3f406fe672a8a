// Stand-in for FlyMob's FailResponse.
package com.flymob.sdk.common.ads;

public class FailResponse {

    private final String response;

    public FailResponse(String response) {
        this.response = response;
    }

    public String getResponseString() {
        return this.response;
    }
}
