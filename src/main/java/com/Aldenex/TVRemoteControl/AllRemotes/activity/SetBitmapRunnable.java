/*
 * Puts a decoded bitmap into the request's remoteImage. LoadBitmapRunnable posts it with
 * runOnUiThread, because views may only be touched on the UI thread.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.graphics.Bitmap;

class SetBitmapRunnable implements Runnable {

    final LoadBitmapRunnable runner;
    final Bitmap bitmap;

    SetBitmapRunnable(LoadBitmapRunnable runner, Bitmap bitmap) {

        this.runner = runner;
        this.bitmap = bitmap;

    }

    @Override
    public void run() {

        runner.request.remoteImage.setImageBitmap(bitmap);

    }
}
