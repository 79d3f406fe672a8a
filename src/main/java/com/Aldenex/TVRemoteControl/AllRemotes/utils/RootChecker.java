package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import java.io.File;

/**
 * A device counts as rooted when an su binary (or the Superuser app) is at one of the usual paths.
 */
public class RootChecker {
    private static final String[] PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/su/bin/su"};

    public static boolean isDeviceRooted() {
        for (String path : PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
