/*
 * Reads the display's density and pixel size from the system Resources' display metrics, fetching
 * them on each call and keeping no state.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.content.res.Resources;

/**
 * Display density and size in pixels.
 */
public class ScreenUtils {
    /**
     * Pixels per dp, so at a density of 2.0 a 10 dp size is 20 px.
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
