// Stand-in for the Branch SDK's BranchUniversalObject: builds the short link locally (no Branch server) and calls back at once.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {

    /** Local base of the links; nothing serves it. */
    static final String LINK_BASE = "https://localhost/";

    private String title = "";

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The description is not part of the link. */
    public BranchUniversalObject setContentDescription(String description) {
        return this;
    }

    public void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener listener) {
        listener.onLinkCreate(LINK_BASE + Uri.encode(this.title) + "?channel=" + properties.channel + "&feature=" + properties.feature, null);
    }
}
