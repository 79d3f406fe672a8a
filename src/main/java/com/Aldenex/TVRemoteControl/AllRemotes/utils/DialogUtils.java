/*
 * Builds AlertDialogs and toasts on the given activity, and starts activities from dialog buttons
 * or from a service point's data. Buttons take a View.OnClickListener through button(), which
 * finds the clicked button in the dialog and passes it on. The timer dialog builds its view in
 * code, a time picker, seven weekday boxes in a scrolling row and a repeat box, and on OK writes
 * the choices into the passed TimerInfo before calling back.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.RemoteItem;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.ServicePointInfo;
import com.remote.api.client.model.ServicePoint;
import com.remote.api.client.model.TimerInfo;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's plain dialogs and toasts. A View.OnClickListener given for a dialog button gets the
 * button as its view.
 */
public class DialogUtils {

    public static void showMessage(Activity activity, String message) {
        // A null listener makes OK only close the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    /** OK and cancel; either listener may be null (the dialog then only closes). */
    public static void showConfirm(Activity activity, String message, View.OnClickListener onOk,
                                   View.OnClickListener onCancel) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.ok, button(onOk))
                .setNegativeButton(android.R.string.cancel, button(onCancel)).show();
    }

    /**
     * Adapts a View listener to a dialog listener; which (e.g. BUTTON_POSITIVE) selects the button
     * handed to it.
     */
    private static DialogInterface.OnClickListener button(final View.OnClickListener listener) {
        if (listener == null) {
            // With a null listener the button only dismisses the dialog.
            return null;
        }
        return (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which));
    }

    /**
     * Lists the listener's items (by default the share targets: Facebook, Twitter, Google+, other,
     * WhatsApp) and passes the picked position on.
     */
    public static void showOptionsDialog(Activity activity, final ItemClickListener listener) {
        // The picked position indexes whichever list is shown; with the default list, 3 is the
        // localized "other" entry.
        String[] items = listener.getItems(activity);
        if (items == null) {
            items = new String[]{"Facebook", "Twitter", "Google+", activity.getString(R.string.other), "WhatsApp"};
        }
        // The listener gets the dialog's ListView as its view, not the tapped row.
        new AlertDialog.Builder(activity).setItems(items,
                (dialog, which) -> listener.onItemClick(((AlertDialog) dialog).getListView(), which)).show();
    }

    /** The promo dialog: its share button calls the listener. */
    public static void showDialog(Activity activity, View.OnClickListener onShare) {
        new AlertDialog.Builder(activity).setMessage(R.string.share_promo)
                .setPositiveButton(R.string.share, button(onShare))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the point's location and contact fields into extras and starts ServicePointInfo on
     * top of the activity.
     */
    public static void showServicePointInfo(Activity activity, ServicePoint point) {
        Intent intent = new Intent(activity, ServicePointInfo.class);
        intent.putExtra("lat", point.getLatitude());
        intent.putExtra("lon", point.getLongitude());
        intent.putExtra("name", point.getTitle());
        intent.putExtra("address", point.getAddress());
        intent.putExtra("city", point.getCity());
        intent.putExtra("description", point.getDescription());
        intent.putExtra("phone", point.getPhone());
        activity.startActivity(intent);
    }

    /**
     * Lets the user pick the time, the weekdays and whether the recorded timer repeats. OK fills
     * them in and calls onTimerReady; cancel, back or a tap outside calls onTimerCancelled.
     */
    public static void showTimerDialog(final RemoteParserActivity activity, final TimerInfo timer,
                                       final TimerDialogCallback callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TimePicker picker = new TimePicker(activity);
        layout.addView(picker);
        LinearLayout dayRow = new LinearLayout(activity);
        // Index order is Sunday first, the order the days list is written in.
        final CheckBox[] days = new CheckBox[7];
        // Short day names in the device's default locale.
        String[] dayNames = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            days[i] = new CheckBox(activity);
            // Index 0 is Sunday, as in TimerInfo; the names start at Calendar.SUNDAY (1).
            days[i].setText(dayNames[i + 1]);
            dayRow.addView(days[i]);
        }
        // The row scrolls sideways so all seven boxes fit on narrow screens.
        HorizontalScrollView dayScroll = new HorizontalScrollView(activity);
        dayScroll.addView(dayRow);
        layout.addView(dayScroll);
        final CheckBox repeat = new CheckBox(activity);
        repeat.setText(R.string.repeat);
        layout.addView(repeat);

        // The picker and boxes start unset; on OK the timer's earlier time, days and repeat flag
        // are overwritten.
        new AlertDialog.Builder(activity).setTitle(R.string.set_timer).setView(layout)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Seconds since midnight from the picker's 0–23 hour; e.g. 7:30 gives 7 * 3600
                    // + 30 * 60 = 27000.
                    timer.setTime(picker.getCurrentHour() * 3600 + picker.getCurrentMinute() * 60);
                    // One boolean per box, seven in all, Sunday first.
                    List<Boolean> checked = new ArrayList<>();
                    for (CheckBox day : days) {
                        checked.add(day.isChecked());
                    }
                    timer.setDays(checked);
                    timer.setRepeating(repeat.isChecked());
                    // The callback gets the same TimerInfo object that was passed in, now changed.
                    callback.onTimerReady(timer);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onTimerCancelled())
                .setOnCancelListener(dialog -> callback.onTimerCancelled())
                .show();
    }

    /** Suggests the saved remote; OK opens it. */
    public static void showAd(final Activity activity, final RemoteItem item) {
        // The dialog's message is the remote's name.
        new AlertDialog.Builder(activity).setMessage(item.getName())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The remote and group names let RemoteParserActivity pick the saved remote to
                    // open.
                    Intent intent = new Intent(activity, RemoteParserActivity.class);
                    intent.putExtra("remote_name", item.getName());
                    intent.putExtra("group_name", item.getGroupName());
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** A push message's payload is only logged. */
    public static void handlePushPayload(Context context, String payload) {
        // Only the push tag and the payload text reach the debug log.
        DebugLog.log("push", payload);
    }
}
