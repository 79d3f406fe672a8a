// Stand-in for the Tapjoy SDK's TJPlacement: a request succeeds without content (no offer wall here).
package com.tapjoy;

import android.content.Context;

public class TJPlacement {

    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        this.listener.onRequestSuccess(this);
    }

    public boolean isContentReady() {
        return false;
    }

    public void showContent() {
    }
}
