/*
 * Handles the remote view's user actions for RemoteParserActivity. These are sending a pressed
 * button, opening the company picker to pair a TV or receiver, switching the view between the main
 * remote and its two paired remotes, and showing the volume intro. Pairing is offered only for
 * remotes of category "cable". It is open only while the user is premium, has pairing unlocked, or
 * has fewer loaded remotes than the free limit; past the limit a snackbar links to the store. The
 * switch methods return false when the target remote is missing, so the caller can tell that the
 * view did not change.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.listeners.RemoteActionListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.remote.api.client.model.ButtonInfo;

/**
 * The remote view reports its user actions through these callbacks.
 */
class RemoteControlCallbacks implements RemoteActionListener {
    final RemoteParserActivity activity;

    RemoteControlCallbacks(RemoteParserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonPressed(ButtonInfo remoteButtonInfo) {
        // Presses are ignored while no remote view exists.
        if (this.activity.remoteView != null) {
            DebugLog.log("IR:", "sent");
            // While a macro is being recorded, each press is appended to the macro before it is
            // sent, so the macro keeps the presses in order.
            if (this.activity.remoteView.recording) {
                this.activity.remoteView.macro.getButtons().add(remoteButtonInfo);
            }
            this.activity.remoteView.sendButton(remoteButtonInfo);
        }
    }

    @Override
    public void onPairTv() {
        // Example: a user who is not premium, has pairing locked, a limit of 3 and 2 loaded
        // remotes gets the picker. At 3 loaded remotes, the else branch shows the snackbar
        // instead. Remotes of any other category fall through both branches and nothing happens.
        if (this.activity.remote.getCategory().getName().equals("cable") && (App.isPremium || App.pairingUnlocked || MainActivity.getLoadedRemoteCount() < App.freePairingLimit)) {
            Intent remoteIntent = new Intent(this.activity.getApplicationContext(), CompanyGridActivity.class);
            // Request code 8 marks a TV pairing. RemoteSaveTask treats codes 8 and 9 as pairing
            // and adds the chosen remote to the current group.
            remoteIntent.putExtra("request_code", 8);
            remoteIntent.putExtra("product_name", "tv");
            this.activity.startActivityForResult(remoteIntent, 8);
        } else if (this.activity.remote.getCategory().getName().equals("cable") && !App.isPremium && !App.pairingUnlocked && MainActivity.getLoadedRemoteCount() >= App.freePairingLimit) {
            Snackbar.make(this.activity.findViewById(R.id.remote_parser_root), R.string.free_limit_reached, Snackbar.LENGTH_LONG).setAction(R.string.store, new StoreButtonListener(this)).show();
        }
    }

    @Override
    public boolean showPairedRemoteOne(ButtonInfo code) {
        // With no first paired remote loaded, the view is left untouched and false is returned.
        if (this.activity.pairedRemoteOne == null) {
            return false;
        }
        this.activity.remoteView.setButtons(this.activity.pairedRemoteOne);
        // The matching key is applied only when the data now shown has no pairing of its own.
        if (this.activity.remoteView.getRemoteData().getPairing() == null) {
            this.activity.applyMatchingKey(this.activity.pairedRemoteOne, code);
        }
        return true;
    }

    @Override
    public void showVolumeWizard() {
        // Shows the second line of the first_time_wiz string, while ZoomWizardRunnable shows the
        // first. The string must hold a newline, or indexing [1] throws. Dismissal goes to
        // HideWizardListener.
        new co.mobiwise.materialintro.view.MaterialIntroView.Builder(this.activity).enableDotAnimation(false).enableIcon(false).setFocusGravity(FocusGravity.CENTER).setFocusType(Focus.NORMAL).setTargetPadding(20).enableFadeAnimation(true).performClick(true).setInfoText(this.activity.getResources().getString(R.string.first_time_wiz).split("\n")[1]).setTarget(this.activity.findViewById(R.id.remote_parser_root)).setUsageId("vol_wiz").setListener(new HideWizardListener(this)).show();
    }

    @Override
    public void onPairReceiver() {
        // Same gate as onPairTv, but with request code 9 and product "receiver" for a receiver
        // pairing. Its snackbar action is ReceiverStoreClickListener.
        if (this.activity.remote.getCategory().getName().equals("cable") && (App.isPremium || App.pairingUnlocked || MainActivity.getLoadedRemoteCount() < App.freePairingLimit)) {
            Intent remoteIntent = new Intent(this.activity.getApplicationContext(), CompanyGridActivity.class);
            remoteIntent.putExtra("request_code", 9);
            remoteIntent.putExtra("product_name", "receiver");
            this.activity.startActivityForResult(remoteIntent, 9);
        } else if (this.activity.remote.getCategory().getName().equals("cable") && !App.isPremium && !App.pairingUnlocked && MainActivity.getLoadedRemoteCount() >= App.freePairingLimit) {
            Snackbar.make(this.activity.findViewById(R.id.remote_parser_root), R.string.free_limit_reached, Snackbar.LENGTH_LONG).setAction(R.string.store, new ReceiverStoreClickListener(this)).show();
        }
    }

    @Override
    public boolean showPairedRemoteTwo(ButtonInfo subCode) {
        // Returns false without touching the view when no second paired remote is loaded.
        if (this.activity.pairedRemoteTwo == null) {
            return false;
        }
        this.activity.remoteView.setButtons(this.activity.pairedRemoteTwo);
        if (this.activity.remoteView.getRemoteData().getPairing() == null) {
            this.activity.applyMatchingKey(this.activity.pairedRemoteTwo, subCode);
        }
        return true;
    }

    @Override
    public boolean showMainRemote(ButtonInfo mainCode) {
        // The main remote is set only once RemoteLoadTask has loaded it, so before then this
        // returns false.
        if (this.activity.remote == null) {
            return false;
        }
        this.activity.remoteView.setButtons(this.activity.remote);
        if (this.activity.remoteView.getRemoteData().getPairing() == null) {
            this.activity.applyMatchingKey(this.activity.remote, mainCode);
        }
        return true;
    }
}
