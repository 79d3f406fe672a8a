/*
 * Lets the user drag a floating remote head around the screen and drop it in a bottom zone to
 * delete it. Each touch event is first offered to the service's gesture detector; a recognised tap
 * is consumed there, otherwise the head is marked as selected and the down/move/up sequence moves
 * it through the window manager. Removing the last head stops the service.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.view.MotionEvent;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.ScreenUtils;

class ChatHeadTouchListener implements View.OnTouchListener {

    final ChatHeadService service;
    final RemoteChatHead chatHead;
    /**
     * Window position and raw finger position captured at ACTION_DOWN; every ACTION_MOVE offsets
     * from these, so the head follows the finger without drifting.
     */
    private int initialX;
    private int initialY;
    private float initialTouchX;
    private float initialTouchY;

    ChatHeadTouchListener(ChatHeadService service, RemoteChatHead chatHead) {
        this.service = service;
        this.chatHead = chatHead;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean clicked = false;

        // A tap is handled by ChatHeadTapListener through the detector; only then does this
        // listener report the event as consumed.
        if (service.gestureDetector.onTouchEvent(event)) {
            clicked = true;
        } else {
            // Set on every non-tap event so the tap listener knows which head to open.
            ChatHeadService.selectedChatHead = chatHead;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    initialX = chatHead.getParams().x;
                    initialY = chatHead.getParams().y;
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();

                    // enable bottom view indicating close drag zone
                    service.closeView.setVisibility(View.VISIBLE);

                    break;
                // The delete zone is the bottom 170 density-scaled pixels: on a 1920 px tall
                // screen with density 3, a head released with y greater than 1920 − 510 = 1410 is
                // removed from the window and the list.
                case MotionEvent.ACTION_UP:
                    // if we're down at the bottom, delete chathead
                    if (chatHead.getParams().y > ScreenUtils.getScreenHeight() - 170 * ScreenUtils.getDensity()) {
                        service.getWindowManager().removeView(chatHead);
                        service.chatHeads.remove(chatHead);

                        // With no heads left the service has nothing to show, so it stops itself.
                        if (service.chatHeads.size() == 0) {
                            //no more chat heads - kill service.
                            service.stopSelf();
                        }
                    }
                // ACTION_UP has no break and falls through here, so the close zone is hidden after
                // every release, whether or not the head was deleted.
                case MotionEvent.ACTION_CANCEL:
                    // disable bottom view indicating close drag zone
                    service.closeView.setVisibility(View.GONE);

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a head at x = 100 touched at raw x 300 and dragged to raw x 380
                    // moves to x = 180.
                    chatHead.getParams().x = initialX + (int) (event.getRawX() - initialTouchX);
                    chatHead.getParams().y = initialY + (int) (event.getRawY() - initialTouchY);

                    // Changing the params alone does not move the view; the window manager must be
                    // told to apply them.
                    service.getWindowManager().updateViewLayout(chatHead, chatHead.getParams());

                    break;
            }
        }

        return clicked;
    }
}
