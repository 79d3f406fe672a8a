// Stand-in for the Branch SDK's LinkProperties: b() = setChannel(), a() = setFeature().
package io.branch.referral.util;

public class LinkProperties {

    public String channel;
    public String feature;

    public LinkProperties b(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkProperties a(String feature) {
        this.feature = feature;
        return this;
    }
}
