package com.remote.api.client.model;

import java.util.List;

/**
 * The service points the backend lists for a country.
 */
public class ServiceData {
    private List<ServicePoint> servicePoints;

    public List<ServicePoint> getServicePoints() {
        return this.servicePoints;
    }
}
