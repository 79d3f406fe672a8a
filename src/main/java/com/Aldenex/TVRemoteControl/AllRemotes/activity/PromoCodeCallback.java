/*
 * Applies the promo check result for an email. A null result does nothing. A response marked used
 * only shows a message. Otherwise the code picks the action: "ppp" unlocks premium, "rrr" calls
 * App.addRemote and "lll" unlocks light premium, each followed by a message, and any other code is
 * ignored.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.remote.api.client.model.PromoResponse;

class PromoCodeCallback extends AbstractCallback {

    final EmailDialogCallback parent;

    PromoCodeCallback(EmailDialogCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult(Object o) {
        if(o != null) {
            PromoResponse promoResponse = (PromoResponse) o;
            DebugLog.log("promo", promoResponse.getCode());
            // The used check runs first, so a used email never unlocks anything even when its code
            // matches.
            if (promoResponse.isUsed()) {
                DialogUtils.showMessage(parent.parent.activity, "You already used your email to get the promo version");
            } else if (promoResponse.getCode().equals("ppp")) {
                App.unlockPremium();
                // The premium and light premium messages ask for a restart; the text is read from
                // string resources through the activity's base context.
                DialogUtils.showMessage(parent.parent.activity, "Premium\n" + parent.parent.activity.getBaseContext().getResources().getString(R.string.restart));
            } else if (promoResponse.getCode().equals("rrr")) {

                App.addRemote();

                DialogUtils.showMessage(parent.parent.activity, parent.parent.activity.getBaseContext().getResources().getString(R.string.earned_remote));
            } else if (promoResponse.getCode().equals("lll")) {
                App.unlockLightPremium();
                DialogUtils.showMessage(parent.parent.activity, parent.parent.activity.getBaseContext().getResources().getString(R.string.restart));
            }
        }
    }
}
