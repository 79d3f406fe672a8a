package com.Aldenex.TVRemoteControl.AllRemotes.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.ConsumerIrManager;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.listeners.RemoteActionListener;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.google.gson.Gson;
import com.remote.api.client.model.ButtonInfo;
import com.remote.api.client.model.KeyGroup;
import com.remote.api.client.model.KeyItem;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.TimerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * One remote on screen: its picture with a button at each button's place, or the key groups of an
 * air conditioner. A press goes to the RemoteActionListener, which records it and sends its IR code
 * (sendButton, through the phone's ConsumerIrManager). The TV and AMP keys switch to the paired
 * remotes or ask for a pairing. Also replays recorded timers and maps the volume keys. A two-finger
 * pinch zooms the remote around the fingers, between its normal size and MAX_ZOOM times that.
 */
public class RemoteView extends RelativeLayout implements View.OnClickListener {

    /** While true, each press is added to the macro (RemoteControlCallbacks). */
    public boolean recording;
    public TimerInfo macro;

    private final RemoteParserActivity activity;
    private RemoteData data;
    private RemoteActionListener listener;
    private View tvButton;
    private View ampButton;
    /** On the first run the volume-key hint follows the first intro that ends the loading state. */
    private boolean firstRun = RemoteManager.isFirstTime();
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector zoom;

    public RemoteView(RemoteParserActivity activity, RemoteData data, Bitmap screenshot) {
        super(activity);
        this.activity = activity;
        this.data = data;
        this.macro = newMacro();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (screenshot != null) {
            setBackground(new BitmapDrawable(getResources(), screenshot));
        }
        setAlpha(0.5f);
        setPivotX(0);
        setPivotY(0);
        this.zoom = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        this.zoom.setQuickScaleEnabled(false);
    }

    public RemoteView withCallbacks(RemoteActionListener listener) {
        this.listener = listener;
        return this;
    }

    public RemoteData getRemoteData() {
        return this.data;
    }

    /** Puts each button at its place (dp on the remote's picture), then the TV and AMP keys. */
    public void setupButtons() {
        if (this.data.getButtons() != null) {
            for (ButtonInfo button : this.data.getButtons()) {
                place(button);
            }
        }
        if (this.data.getTvButton() != null) {
            this.tvButton = place(this.data.getTvButton());
        }
        if (this.data.getAmpButton() != null) {
            this.ampButton = place(this.data.getAmpButton());
        }
    }

    /**
     * An air conditioner: a column with its plain keys, then one key per key group. A group key
     * steps to the group's next item and sends it; the current item is kept first in the group's
     * list, so saving the remote keeps the state.
     */
    public void setupAircon() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        if (this.data.getKeys() != null) {
            for (KeyItem key : this.data.getKeys()) {
                column.addView(button(key.getName(), toButton(key)));
            }
        }
        if (this.data.getKeyGroups() != null) {
            for (KeyGroup group : this.data.getKeyGroups()) {
                if (group.getItems() != null && !group.getItems().isEmpty()) {
                    column.addView(button(group.getName() + ": " + group.getItems().get(0).getName(), group));
                }
            }
        }
        addView(column);
    }

    /** Shows another remote's buttons (a pairing switch). */
    public void setButtons(RemoteData remote) {
        this.data = remote;
        removeAllViews();
        this.tvButton = this.ampButton = null;
        setupButtons();
    }

    /** Gives every button of that name the given code. */
    public void updateButton(ButtonInfo button) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getTag() instanceof ButtonInfo && ((ButtonInfo) view.getTag()).getName().equals(button.getName())) {
                view.setTag(button);
            }
        }
    }

    /** Sends the button's IR code through the phone's IR emitter. */
    public void sendButton(ButtonInfo button) {
        ConsumerIrManager ir = (ConsumerIrManager) getContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        if (ir != null && button.getFrequency() != null && button.getPattern() != null) {
            ir.transmit(button.getFrequency(), button.getPattern());
        }
    }

    /** Sends the timer's recorded codes in order. */
    public void runTimer(RemoteParserActivity activity, TimerInfo timer) {
        for (ButtonInfo button : timer.getButtons()) {
            sendButton(button);
        }
    }

    public void volumeUp() {
        pressNamed("vol_up");
    }

    public void volumeDown() {
        pressNamed("vol_down");
    }

    public void stopRecording() {
        this.recording = false;
    }

    /** The macro just recorded, named for this screen's remote; the next recording starts empty. */
    public TimerInfo getRecordedTimer() {
        TimerInfo timer = this.macro;
        this.macro = newMacro();
        return timer;
    }

    /** The options menu stays closed while a macro is being recorded. */
    public boolean isEditing() {
        return this.recording;
    }

    /** The remote is dimmed until the first-run intros end. */
    public void setLoading(boolean loading) {
        if (!loading && this.firstRun) {
            this.firstRun = false;
            this.listener.showVolumeWizard();
            return;
        }
        setAlpha(loading ? 0.5f : 1f);
    }

    public View getTVbutton() {
        return this.tvButton;
    }

    public View getAMPbutton() {
        return this.ampButton;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof KeyGroup) {
            List<KeyItem> items = ((KeyGroup) tag).getItems();
            Collections.rotate(items, -1);
            ((Button) view).setText(((KeyGroup) tag).getName() + ": " + items.get(0).getName());
            this.listener.onButtonPressed(toButton(items.get(0)));
        } else if (view == this.tvButton) {
            // A paired remote on screen goes back to the main one; else the TV remote shows, or is asked for.
            if (this.data.getPairing() != null) {
                this.listener.showMainRemote((ButtonInfo) tag);
            } else if (!this.listener.showPairedRemoteOne((ButtonInfo) tag)) {
                this.listener.onPairTv();
            }
        } else if (view == this.ampButton) {
            if (this.data.getPairing() != null) {
                this.listener.showMainRemote((ButtonInfo) tag);
            } else if (!this.listener.showPairedRemoteTwo((ButtonInfo) tag)) {
                this.listener.onPairReceiver();
            }
        } else {
            this.listener.onButtonPressed((ButtonInfo) tag);
        }
    }

    /** The detector sees every touch, keys' included, in the unzoomed frame, so its factor does not follow the zoom. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        MotionEvent unzoomed = MotionEvent.obtain(event);
        unzoomed.transform(getMatrix());
        this.zoom.onTouchEvent(unzoomed);
        unzoomed.recycle();
        return super.dispatchTouchEvent(event);
    }

    /** A second finger takes the touch from the keys: a key under a pinch gets a cancel and sends nothing. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getPointerCount() > 1;
    }

    /** Touches between the keys are kept, so that a pinch may start there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /** Scales around the focus, keeping the zoomed remote over its whole area (its parent clips the rest). */
    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = Math.max(1f, Math.min(MAX_ZOOM, getScaleX() * factor));
        float step = scale / getScaleX();
        setTranslationX(Math.min(0, Math.max(getWidth() * (1 - scale), focusX - (focusX - getTranslationX()) * step)));
        setTranslationY(Math.min(0, Math.max(getHeight() * (1 - scale), focusY - (focusY - getTranslationY()) * step)));
        setScaleX(scale);
        setScaleY(scale);
    }

    private void pressNamed(String name) {
        if (this.data.getButtons() != null) {
            for (ButtonInfo button : this.data.getButtons()) {
                if (name.equals(button.getName())) {
                    this.listener.onButtonPressed(button);
                    return;
                }
            }
        }
    }

    private View place(ButtonInfo info) {
        float density = getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                info.getWidth() == null ? LayoutParams.WRAP_CONTENT : (int) (info.getWidth() * density),
                info.getHeight() == null ? LayoutParams.WRAP_CONTENT : (int) (info.getHeight() * density));
        params.leftMargin = info.getX() == null ? 0 : (int) (info.getX() * density);
        params.topMargin = info.getY() == null ? 0 : (int) (info.getY() * density);
        View view = button(info.getName(), info);
        addView(view, params);
        return view;
    }

    private Button button(String text, Object tag) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTag(tag);
        button.setOnClickListener(this);
        return button;
    }

    /** A key and a button share their name, image and code fields. */
    private static ButtonInfo toButton(KeyItem key) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(key), ButtonInfo.class);
    }

    private TimerInfo newMacro() {
        TimerInfo timer = new TimerInfo();
        timer.setId(UUID.randomUUID().toString());
        timer.setRemoteName(this.activity.getRemoteName());
        timer.setButtons(new ArrayList<ButtonInfo>());
        return timer;
    }
}
