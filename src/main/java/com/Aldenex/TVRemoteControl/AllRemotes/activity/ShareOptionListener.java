/*
 * Starts a share flow chosen by list position: 0 Facebook, 1 Twitter, 2 Google+, 3 the system
 * share sheet, and 4 WhatsApp. Any other position does nothing. The Facebook path replaces
 * activity.callbackManager. Twitter and Google+ are started for a result with request codes 100
 * and 111, so the activity can tell those results apart.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ItemClickListener;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.IOException;
import java.net.URL;

/**
 * Listener that opens the correct share menu depending on the selection
 */
class ShareOptionListener implements ItemClickListener {

    final CameraEmailBaseActivity activity;

    ShareOptionListener(CameraEmailBaseActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemClick(View view, int position) {

        if (position == 0) {

            //FACEBOOK
            activity.callbackManager = com.facebook.CallbackManager.Factory.create();
            // The CallbackManager created just above replaces any earlier one on the activity, and
            // this dialog's FacebookShareCallback is registered on it.
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(activity.callbackManager, new FacebookShareCallback(this));

            // If the dialog cannot show link content, nothing is shown and no other share path
            // runs.
            if(ShareDialog.canShow(ShareLinkContent.class)) {
                shareDialog.show(new ShareLinkContent.Builder().setContentTitle("")
                        .setContentDescription("@sampleappteams")
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.Aldenex.TVRemoteControl.AllRemotes"))
                        .build());
            }

        } else if (position == 1) {

            //TWITTER
            URL link;
            // MalformedURLException is a subclass of IOException, so this catch covers it and
            // rethrows it unchecked.
            try {
                link = new URL("https://play.google.com/store/apps/details?id=com.Aldenex.TVRemoteControl.AllRemotes");
            } catch(IOException ex) {
                throw new RuntimeException(ex);
            }
            // The composer intent carries the message text followed by the store link.
            Intent tweet = new TweetComposer.Builder(activity)
                    .text("I am using All-Remotes to control my TV from my phone! @sampleappteam \nGet It Now:\n")
                    .url(link)
                    .createIntent();
            activity.startActivityForResult(tweet, 100);

        } else if (position == 2) {

            //GOOGLE PLUS
            PlusShare.Builder share = new PlusShare.Builder(activity);
            // The post carries an "INSTALL_APP" call to action pointing at the store page, plus a
            // separate content URL and deep-link id.
            share.addCallToAction("INSTALL_APP", Uri.parse("https://play.google.com/store/apps/details?id=com.Aldenex.TVRemoteControl.AllRemotes"), null);
            share.setContentUrl(Uri.parse("https://plus.google.com/+SampleAppTeam"));
            share.setContentDeepLinkId("/pages/", null, null, null);
            share.setText("I am using All-Remotes to control my TV from my phone!");
            activity.startActivityForResult(share.getIntent(), 111);

        } else if (position == 3) {

            //MORE
            Intent shareIntent = new Intent();
            // A plain-text ACTION_SEND lets the user pick any app that accepts text.
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "I am using All-Remotes to control my TV from my phone! \n https://play.google.com/store/apps/details?id=com.Aldenex.TVRemoteControl.AllRemotes ");
            shareIntent.setType("text/plain");

            // Analytics is logged before the share starts, and only when App.analytics is set.
            if (App.analytics != null) {
                App.analytics.a("share", "other");
            }
            activity.startActivity(shareIntent);

        } else if (position == 4) {

            //WHATSAPP
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // setPackage limits the intent to WhatsApp. If it is not installed, startActivity
            // throws ActivityNotFoundException, which is swallowed. The analytics call after it is
            // then skipped.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "I am using All-Remotes to control my TV from my phone! \n https://play.google.com/store/apps/details?id=com.Aldenex.TVRemoteControl.AllRemotes ");
            shareIntent.setType("text/plain");

            try {
                activity.startActivity(shareIntent);
                if (App.analytics != null) {
                    App.analytics.a("share", "Whatsapp");
                }
            } catch (ActivityNotFoundException e) {

            }

        }
    }

}
