// Stand-in for Google+ PlusShare: the Builder makes a plain ACTION_SEND intent with the text and links.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {

    public static class Builder {

        private String text = "";
        private Uri contentUrl;
        private Uri actionUrl;

        public Builder(Activity activity) {
        }

        /**
         * Only the URL is kept; the label and deep link id are dropped, so the share text carries
         * just the link.
         */
        public Builder addCallToAction(String label, Uri uri, String deepLinkId) {
            this.actionUrl = uri;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setContentDeepLinkId(String deepLinkId, String title, String description, Uri thumbnail) {
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text.toString();
            return this;
        }

        public Intent getIntent() {
            StringBuilder message = new StringBuilder(this.text);
            for (Uri uri : new Uri[]{this.contentUrl, this.actionUrl}) {
                if (uri != null) {
                    message.append('\n').append(uri);
                }
            }
            return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message.toString());
        }
    }
}
