/*
 * Receives the bitmap that RemoteLoadTask asks Glide to load and stores it as the activity's
 * screenshot. Only then does it start the activity's initTask, so that task always sees the image
 * already set.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.graphics.Bitmap;

class RemoteBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final RemoteLoadTask task;

    RemoteBitmapTarget(RemoteLoadTask task, int width, int height) {
        super(width,height);
        this.task = task;
    }

    @Override
    public void onResourceReady(Bitmap loadedImage, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
        this.task.activity.screenshot = loadedImage;
        this.task.activity.initTask.execute(new Void[0]);
    }
}
