package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Runnable that decodes the photo file: a downsampled preview is shown on the UI thread, then the full image is kept
 * on the request
 */
class LoadBitmapRunnable implements Runnable {

    final RemoteRequest request;
    final File file;

    LoadBitmapRunnable(RemoteRequest request, File file) {

        this.request = request;
        this.file = file;

    }

    @Override
    public void run() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at 1/8 width and height for a quick preview, so 4000x3000 becomes 500x375.
        options.inSampleSize = 8;
        final Bitmap preview = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // Views may only be touched on the UI thread, so the preview is posted there.
        request.runOnUiThread(new SetBitmapRunnable(this, preview));

        BitmapFactory.Options fullOptions = new BitmapFactory.Options();
        // The full-size decode runs afterwards, and photo stays unset until it finishes.
        request.photo = BitmapFactory.decodeFile(file.getAbsolutePath(), fullOptions);

    }

}
