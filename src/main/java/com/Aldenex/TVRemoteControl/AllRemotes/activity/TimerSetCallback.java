/*
 * Schedules AlarmManager broadcasts to TimerReceiver for a configured timer, whose time is in
 * seconds after midnight. Seven random request codes are made and saved with the timer before any
 * alarm is set. A repeating timer gets one weekly alarm per selected weekday, keyed by that day's
 * code, and a one-shot timer uses the first code. Confirming or cancelling both return recordState
 * to 1.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.TimerReceiver;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.TimerDialogCallback;
import com.remote.api.client.model.TimerInfo;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Callback for when the timer info configuration dialog is closed. This registers a local alarm using the alarm service
 */
class TimerSetCallback implements TimerDialogCallback {

    final TimerClickListener parentListener;

    TimerSetCallback(TimerClickListener parentListener) {

        this.parentListener = parentListener;

    }

    @Override
    public void onTimerReady(TimerInfo timer) {

        // Every alarm of this timer shares this one intent, carrying the remote name, the group
        // name and the timer id.
        final Intent intent = new Intent(parentListener.activity.getBaseContext(), TimerReceiver.class);
        intent.putExtra("remote_name", parentListener.activity.remoteName);
        intent.putExtra("group_name", parentListener.activity.groupName);
        intent.putExtra("timer_id", timer.getId());

        //set up random request codes for the alarms
        List<Integer> requestCodes = new ArrayList<Integer>();
        for(int i = 0; i < 7; i++) {
            // Codes are indexed by weekday, from 0 for Sunday to 6 for Saturday, the same indexing
            // as timer.getDays().
            requestCodes.add(Math.abs(new Random().nextInt()));
        }
        timer.setRequestCodes(requestCodes);
        // The timer is saved with its codes before scheduling, so the stored codes match the
        // PendingIntents created below.
        RemoteManager.saveTimer(timer);

        AlarmManager alarmManager = (AlarmManager)parentListener.activity.getSystemService(Context.ALARM_SERVICE);
        final Calendar now = Calendar.getInstance();
        final Calendar cal = Calendar.getInstance();
        if(timer.isRepeating()) {
            // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 aligns today with the 0 to 6
            // day index.
            int today = now.get(Calendar.DAY_OF_WEEK) - 1;
            int daysAhead;
            for(int i = 0; i < 7; i++) {
                // Days earlier in the week wrap into next week. With today=3 (Wednesday), i=1
                // gives 8-3=5 days ahead and i=3 gives 0, or 7 when today's hour has already passed.
                daysAhead = today > i ? i + 7 : i;
                daysAhead -= today;
                // The current time is counted in whole minutes, and seconds are ignored. At 08:30,
                // this gives 30600, so a timer at 08:00 (28800) moves a week ahead.
                if (daysAhead == 0 && now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 > timer.getTime()) {
                    daysAhead = 7;
                }
                // Only days switched on in the timer get an alarm, and unselected days leave their
                // codes unused.
                if(timer.getDays().get(i)) {
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(parentListener.activity.getBaseContext(),
                            timer.getRequestCodes().get(i), intent, 0);
                    // Calendar is lenient by default, so a day of month past the month's end rolls
                    // into the next month. The hour and minute come from the seconds, so 27000
                    // gives 7 and 30.
                    cal.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) + daysAhead,
                            timer.getTime() / 3600, (timer.getTime()/60) % 60, 0);
                    // The first firing is at cal, and the alarm then repeats every seven days.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }
            }
        } else {
            int month = now.get(Calendar.MONTH);
            int day = now.get(Calendar.DAY_OF_MONTH);
            int nowSeconds = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60;
            // If today's time has passed, the alarm moves to tomorrow. Past the month's last day,
            // it becomes day 1 of the next month. A month of 12 rolls into January of the next
            // year through lenient Calendar.
            if(nowSeconds > timer.getTime()) {
                day++;
                if(now.getActualMaximum(Calendar.DAY_OF_MONTH) < day) {
                    day = 1;
                    month++;
                }
            }
            // FLAG_ONE_SHOT lets the PendingIntent be used only once, matching the single firing.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(parentListener.activity.getBaseContext(),
                    timer.getRequestCodes().get(0), intent, PendingIntent.FLAG_ONE_SHOT);
            cal.set(now.get(Calendar.YEAR), month, day,
                    timer.getTime() / 3600, (timer.getTime()/60) % 60, 0);
            alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
            // Logs the delay in seconds between the scheduled time and now.
            Log.i(App.TAG, "Setting a timer: " + ((cal.getTimeInMillis() - System.currentTimeMillis()) / 1000) + " seconds from now");

            // Facebook Analytics Code to log when the timer is set.
            Bundle parameters = new Bundle();
            // The "Timer Set" event is logged only for one-shot timers. Repeating timers log
            // nothing here.
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, parentListener.activity.getRemoteName());
            AppEventsLogger.newLogger(parentListener.activity).logEvent("Timer Set",parameters);

        }
        // Returns the activity to record state 1 once scheduling is done.
        parentListener.activity.recordState = 1;

    }

    @Override
    public void onTimerCancelled() {

        // A cancelled dialog schedules nothing but still resets the record state to 1.
        parentListener.activity.recordState = 1;

    }

}
