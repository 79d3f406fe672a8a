/*
 * Gates findCapturedPhoto on both storage permissions. requestStoragePermissions calls it at once
 * when both are held, or else asks for them with request code 2. handlePermissionResult calls it
 * after a matching grant.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

final class StoragePermissions {

    private static final String[] PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestStoragePermissions(RemoteRequest activity) {

        // Check if we have the storage permissions
        if(permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.findCapturedPhoto();
        } else {
            // The code 2 must match the case in handlePermissionResult, and the activity has to
            // forward its permission results there.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 2);
        }

    }

    static void handlePermissionResult(RemoteRequest activity, int requestCode, int[] permissionResult) {

        switch(requestCode) {
            case 2:
                // Proceeds only when every returned result is granted. It also rejects a pre-M
                // target SDK where the permissions are still not held.
                if(
                        !(permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) &&
                                permissions.dispatcher.PermissionUtils.verifyPermissions(permissionResult)) {
                    activity.findCapturedPhoto();
                }
        }

    }

}
