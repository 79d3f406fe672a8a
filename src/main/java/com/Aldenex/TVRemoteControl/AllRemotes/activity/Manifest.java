/*
 * Holds this package's C2D_MESSAGE permission name as a string constant in the nested
 * Manifest.permission form Android uses.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.Aldenex.TVRemoteControl.AllRemotes.activity.permission.C2D_MESSAGE";
    }
}
