/*
 * Keeps floating remote icons and one hidden drop zone as overlay windows, all built by overlay().
 * onCreate adds the zone and registers a receiver for "app_closed" and "app_shown". Each start
 * intent adds one hidden head below the previous ones, and onDestroy removes every head and the
 * zone.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Floating remote icons ("chat heads") over other apps, one per remote started with the "Name" and
 * "Group" extras. They show while the app is closed; a tap opens the remote, and a head dropped on
 * the bottom zone is removed.
 */
public class ChatHeadService extends Service {

    static RemoteChatHead selectedChatHead;
    /**
     * Heads are kept in the order they were added; the list size also picks the next head's
     * vertical slot.
     */
    List<RemoteChatHead> chatHeads = new ArrayList<RemoteChatHead>();
    View closeView;
    GestureDetector gestureDetector;
    private WindowManager windowManager;
    private BroadcastReceiver closedReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        this.gestureDetector = new GestureDetector(this, new ChatHeadTapListener(this));

        // The drop-to-remove zone: the bottom 170 dp, shown only while a head is dragged.
        this.closeView = new View(this);
        this.closeView.setBackgroundResource(R.color.mask);
        this.closeView.setVisibility(View.GONE);
        // The zone is 170 dp tall in pixels, e.g. 340 px at density 2.
        WindowManager.LayoutParams params = overlay(WindowManager.LayoutParams.MATCH_PARENT, (int) (170 * getResources().getDisplayMetrics().density));
        // Touches pass through the zone to whatever is below it.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = Gravity.BOTTOM;
        this.windowManager.addView(this.closeView, params);

        IntentFilter filter = new IntentFilter("app_closed");
        filter.addAction("app_shown");
        registerReceiver(this.closedReceiver = new ChatHeadClosedReceiver(this), filter);
        sendBroadcast(new Intent("service_created"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent adds no head.
        if (intent != null) {
            RemoteChatHead head = new RemoteChatHead(this);
            head.setDeviceName(intent.getStringExtra("Name"));
            head.setGroupName(intent.getStringExtra("Group"));
            head.setImageResource(R.drawable.ic_launcher);
            // The app is in front when a head is added; it shows on "app_closed".
            head.setVisibility(View.GONE);
            head.setOnTouchListener(new ChatHeadTouchListener(this, head));
            int size = (int) (60 * getResources().getDisplayMetrics().density);
            WindowManager.LayoutParams params = overlay(size, size);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            // Heads stack down the left edge: the head at index n sits at n times its size, e.g.
            // the third at 2 × 120 = 240 px at density 2.
            params.y = size * this.chatHeads.size();
            this.windowManager.addView(head, params);
            this.chatHeads.add(head);
        }
        // After the system kills the service it is not restarted, so the heads are not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.closedReceiver);
        // Every added view must be removed here, or it stays on screen after the service ends.
        for (RemoteChatHead head : this.chatHeads) {
            this.windowManager.removeView(head);
        }
        this.windowManager.removeView(this.closeView);
        super.onDestroy();
    }

    WindowManager getWindowManager() {
        return this.windowManager;
    }

    private static WindowManager.LayoutParams overlay(int width, int height) {
        // TYPE_APPLICATION_OVERLAY is needed from API 26 and TYPE_PHONE is used before that;
        // FLAG_NOT_FOCUSABLE leaves key input with the app beneath.
        return new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    }
}
