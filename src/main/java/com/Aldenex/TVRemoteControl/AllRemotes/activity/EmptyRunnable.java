/*
 * Runnable whose run does nothing; the main activity it holds is never used.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

class EmptyRunnable implements Runnable {

    final MainActivity activity;

    EmptyRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
