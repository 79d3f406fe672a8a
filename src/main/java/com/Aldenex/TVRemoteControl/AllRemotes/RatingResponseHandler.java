/*
 * Receives the server's reply to a remote rating upload and discards it; it keeps a reference to
 * the listener that made the request.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import com.Aldenex.TVRemoteControl.AllRemotes.api.AbstractCallback;

class RatingResponseHandler extends AbstractCallback {

    final RatingChangeListener owner;

    RatingResponseHandler(RatingChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
    }
}
