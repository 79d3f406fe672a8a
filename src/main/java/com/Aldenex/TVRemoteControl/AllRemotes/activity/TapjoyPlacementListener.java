/*
 * Placement listener for the store's Tapjoy offers. Every callback has an empty body: request
 * success and failure, content ready, show and dismiss, and purchase and reward requests. None of
 * these events changes anything here, and readiness is instead checked through isContentReady in
 * ShowOffersClickListener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

class TapjoyPlacementListener implements TJPlacementListener {
    final StoreActivity activity;

    TapjoyPlacementListener(StoreActivity activity) { this.activity = activity; }

    @Override
    public void onRequestSuccess(TJPlacement placement) { }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) { }

    @Override
    public void onContentReady(TJPlacement placement) {  }

    @Override
    public void onContentShow(TJPlacement placement) { }

    @Override
    public void onContentDismiss(TJPlacement placement) { }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) { }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) { }
}
