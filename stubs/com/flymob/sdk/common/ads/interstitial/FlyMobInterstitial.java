// Stand-in for FlyMob's FlyMobInterstitial: a load reports loaded at once, show() shows nothing.
package com.flymob.sdk.common.ads.interstitial;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FlyMobInterstitial {

    private final List<IFlyMobInterstitialListener> listeners = new ArrayList<IFlyMobInterstitialListener>();
    private boolean loaded;

    public FlyMobInterstitial(Context context, int zoneId) {
    }

    public void addListener(IFlyMobInterstitialListener listener) {
        this.listeners.add(listener);
    }

    public void load() {
        this.loaded = true;
        // Listeners hear loaded synchronously inside load(), not later after a network fetch.
        for (IFlyMobInterstitialListener listener : this.listeners) {
            listener.loaded(this);
        }
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
    }

    public void onDestroy() {
        this.listeners.clear();
    }
}
