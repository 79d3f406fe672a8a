package com.remote.api.client.model;

import java.util.List;

/**
 * A recorded macro of button presses and when to replay it: time of day (seconds since midnight),
 * weekdays (0 = Sunday), whether it repeats, and the alarm request code of each weekday.
 */
public class TimerInfo {
    private String id;
    private String remoteName;
    private int time;
    private List<Boolean> days;
    private boolean repeating;
    private List<Integer> requestCodes;
    private List<ButtonInfo> buttons;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemoteName() {
        return this.remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<Boolean> getDays() {
        return this.days;
    }

    public void setDays(List<Boolean> days) {
        this.days = days;
    }

    public boolean isRepeating() {
        return this.repeating;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public List<Integer> getRequestCodes() {
        return this.requestCodes;
    }

    public void setRequestCodes(List<Integer> requestCodes) {
        this.requestCodes = requestCodes;
    }

    public List<ButtonInfo> getButtons() {
        return this.buttons;
    }

    public void setButtons(List<ButtonInfo> buttons) {
        this.buttons = buttons;
    }
}
