/*
 * Maps a tapped row of the share list to a channel and asks the Branch universal object for a
 * short URL tagged with that channel and the sharing feature. It hands the result to the matching
 * callback class, which builds and launches the share. Each callback keeps this listener so it can
 * reach the activity. Positions 0 to 4 are Facebook, Twitter, Google+, other and WhatsApp; any
 * other position does nothing.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.ItemClickListener;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

class BranchShareOptionListener implements ItemClickListener {
    final BranchUniversalObject branchObject;
    final CameraEmailBaseActivity activity;

    BranchShareOptionListener(CameraEmailBaseActivity shareActivity, BranchUniversalObject universalObject) {
        activity = shareActivity;
        branchObject = universalObject;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            // A fresh CallbackManager is stored on the activity on every Facebook tap, and the
            // dialog registers its referral callback with that manager.
            activity.callbackManager = com.facebook.CallbackManager.Factory.create();
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(activity.callbackManager, new FacebookReferralCallback(this));
            // If the dialog cannot show link content, no link is generated and the tap has no
            // effect.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                LinkProperties linkProperties = (new LinkProperties()).setChannel("facebook").setFeature("sharing");
                branchObject.generateShortUrl(activity, linkProperties, new BranchFacebookLinkCallback(this, shareDialog));
            }
        } else if (position == 1) {
            LinkProperties linkProperties = (new LinkProperties()).setChannel("twitter").setFeature("sharing");
            branchObject.generateShortUrl(activity, linkProperties, new BranchTwitterLinkCallback(this));
        } else if (position == 2) {
            LinkProperties linkProperties = (new LinkProperties()).setChannel("googleplus").setFeature("sharing");
            branchObject.generateShortUrl(activity, linkProperties, new BranchGooglePlusLinkCallback(this));
        } else if (position == 3) {
            LinkProperties linkProperties = (new LinkProperties()).setChannel("other").setFeature("sharing");
            branchObject.generateShortUrl(activity, linkProperties, new BranchOtherShareCallback(this));
        } else if (position == 4) {
            LinkProperties linkProperties = (new LinkProperties()).setChannel("whatsapp").setFeature("sharing");
            branchObject.generateShortUrl(activity, linkProperties, new BranchWhatsAppLinkCallback(this));
        }
    }
}
