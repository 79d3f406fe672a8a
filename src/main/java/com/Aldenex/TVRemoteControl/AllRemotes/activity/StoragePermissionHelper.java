/*
 * Requests read and write external storage for the group grid and reports a grant back to it.
 * requestStoragePermission calls onStoragePermissionGranted at once when both permissions are
 * held; otherwise it asks the system with request code 0. handlePermissionResult must receive the
 * activity's permission results and grants only for code 0 when all results are granted.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestStoragePermission(GroupGridActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.onStoragePermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
        }
    }

    static void handlePermissionResult(GroupGridActivity activity,
                                       int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // With a target below M, the grant results count only if the permissions are
                // actually held.
                if (PermissionUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M ||
                        PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.onStoragePermissionGranted();
                    }
                }
            default:
                break;
        }
    }
}
