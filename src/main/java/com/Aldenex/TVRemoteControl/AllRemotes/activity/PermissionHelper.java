/*
 * Obtains the accounts permission for MainActivity and stores the account name once it is held.
 * requestAccountsPermission saves at once if the permission is already granted, or else asks for
 * it with request code 1. onPermissionResult completes that request when the answer arrives.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class PermissionHelper {
    private static final String[] ACCOUNT_PERMISSIONS = {Manifest.permission.GET_ACCOUNTS};

    /**
     * Checks whether this app has been granted the permission to get the user's email account
     */
    static void requestAccountsPermission(MainActivity activity) {
        // When the permission is already granted, no dialog appears and the name is saved right
        // away.
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, ACCOUNT_PERMISSIONS)) {
            activity.saveAccountName();
        } else {
            ActivityCompat.requestPermissions(activity,
                    ACCOUNT_PERMISSIONS, 1);
        }
    }

    /**
     * Handle the result of a requested permission.
     */
    static void onPermissionResult(MainActivity activity, int requestCode, int[] results) {
        switch (requestCode) {
            case 1: {
                // The name is saved only if every returned result is a grant; other request codes
                // fall through untouched.
                if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M || permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, ACCOUNT_PERMISSIONS)) {
                    if (permissions.dispatcher.PermissionUtils.verifyPermissions(results)) {
                        activity.saveAccountName();
                    }
                }
                break;
            }
        }
    }
}
