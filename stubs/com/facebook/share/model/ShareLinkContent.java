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

        /** Content title: a plain send has no title, so it is not kept. */
        public Builder b(String title) {
            return this;
        }

        /** Content description. */
        public Builder a(String description) {
            this.description = description;
            return this;
        }

        /** Content link. */
        public Builder a(Uri url) {
            this.url = url;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent((this.description + " " + this.url).trim());
        }
    }
}
