/*
 * Runs the first-run terms screen. onCreate binds the accept and close buttons to their listeners.
 * loadAccount, showPermissionRationale and exitApp are package-private helpers that the listeners
 * and the permission helper can call. Permission results are forwarded to AccountsPermissionHelper
 * along with this activity. The registration request sent from loadAccount goes through
 * RemoteApi.sendRating, and its callback depends on whether a Google account was found.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;

import java.util.UUID;

import permissions.dispatcher.PermissionRequest;

/**
 * First-run terms screen. Accepting registers the user (below Android 6 through the Google
 * account) and goes on to the skin chooser; closing only finishes.
 */
public class Terms extends AppCompatActivity {
    /**
     * Passed to the registration callback only on the path where an account exists.
     */
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        progressBar = (ProgressBar) findViewById(R.id.terms_progress);
        findViewById(R.id.terms_accept).setOnClickListener(new TermsAcceptClickListener(this));
        findViewById(R.id.terms_close).setOnClickListener(new TermsCloseListener(this));
    }

    /**
     * Stores the Google account's name, then sends the registration call; an account-less user
     * is registered under a random id.
     */
    void loadAccount() {
        // Only accounts of type "com.google" are read; an empty array sends the flow to the
        // random-id path.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length > 0) {
            // Only the first account is used. Its name is saved under "account_name" before the
            // request is sent, so it is stored even if the call fails.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("account_name", accounts[0].name).apply();
            // A rating of 1.0 is what this registration sends; this path's callback also gets the
            // progress bar.
            RemoteApi.sendRating(accounts[0].name, 1.0F, new TermsProgressCallback(this, progressBar));
        } else {
            // The random UUID is not saved anywhere here, so every call on this path registers a
            // new id.
            RemoteApi.sendRating(UUID.randomUUID().toString(), 1.0F, new TermsSkinChooserCallback(this));
        }
    }

    void showPermissionRationale(PermissionRequest request) {
        // Both dialog buttons receive the same PermissionRequest, so each listener can act on it,
        // whether to continue or cancel.
        new AlertDialog.Builder(this)
                .setMessage(R.string.accounts_rationale)
                .setPositiveButton(R.string.ok, new PermissionDialogOkListener(this, request))
                .setNegativeButton(R.string.close, new PermissionDialogCancelListener(this, request))
                .show();
    }

    void exitApp() {
        // Finishes this activity and every activity below it in the same task that shares its
        // affinity.
        finishAffinity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after the superclass call, handing the request code and grant results to the shared
        // permission helper.
        AccountsPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
