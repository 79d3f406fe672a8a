// Stand-in for AppUpdater (obfuscated name a): a() = start(); there is no store to check here, so it does nothing.
package com.github.javiersantos.appupdater;

import android.content.Context;

public class a_2 {

    public a_2(Context context) {
    }

    public void a() {
    }
}
