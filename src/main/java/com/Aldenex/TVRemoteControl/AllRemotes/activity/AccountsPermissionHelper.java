/*
 * Drives the GET_ACCOUNTS runtime-permission flow for the Terms screen. requestAccountsPermission
 * either loads the account at once, shows a rationale whose answer goes through
 * PermissionRequestCallback, or asks the system directly with request code 3.
 * handlePermissionResult then turns the system's answer for code 3 into loadAccount or exitApp.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AccountsPermissionHelper {
    /**
     * Shared with PermissionRequestCallback so that both paths ask for the same permission.
     */
    static final String[] GET_ACCOUNTS_PERMISSIONS = {"android.permission.GET_ACCOUNTS"};

    static void requestAccountsPermission(Terms terms) {
        if (PermissionUtils.hasSelfPermissions(terms, GET_ACCOUNTS_PERMISSIONS)) {
            terms.loadAccount();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(terms, GET_ACCOUNTS_PERMISSIONS)) {
            terms.showPermissionRationale(new PermissionRequestCallback(terms));
        } else {
            ActivityCompat.requestPermissions(terms, GET_ACCOUNTS_PERMISSIONS, 3);
        }
    }

    static void handlePermissionResult(Terms terms, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Code 3 is the code used by requestAccountsPermission and PermissionRequestCallback;
            // any other code is ignored.
            case 3:
                // When the target SDK is below M and the permission is not held, the grant array
                // is never consulted and the app exits.
                if (PermissionUtils.getTargetSdkVersion(terms) >= Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(terms, GET_ACCOUNTS_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        terms.loadAccount();
                        return;
                    } else {
                        terms.exitApp();
                        return;
                    }
                }
                terms.exitApp();
            default:
        }
    }
}
