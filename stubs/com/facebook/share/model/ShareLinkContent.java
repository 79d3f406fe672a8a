// Stand-in for the Facebook SDK's ShareLinkContent: the text of a link share (description and link).
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {

    public final String text;

    ShareLinkContent(String text) {
        this.text = text;
    }

    public static class Builder {

        private String description = "";
        private Uri url;

        /** A plain send has no title, so it is not kept. */
        public Builder setContentTitle(String title) {
            return this;
        }

        public Builder setContentDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setContentUrl(Uri url) {
            this.url = url;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent((this.description + " " + this.url).trim());
        }
    }
}
