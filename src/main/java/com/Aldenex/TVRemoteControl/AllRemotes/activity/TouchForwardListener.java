/*
 * Passes every touch on the view to the main activity's gesture detector, then returns false so
 * the view still handles the event itself.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {

    final MainActivity activity;

    TouchForwardListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        return false;
    }
}
