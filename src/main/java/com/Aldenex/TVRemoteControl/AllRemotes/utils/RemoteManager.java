package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.remote.api.client.model.Remote;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteGroup;
import com.remote.api.client.model.TimerInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * The saved state on the device, kept in the default preferences as Gson JSON: the remote groups
 * (the default one is "my_home"), each downloaded remote's data (by id), timers, the remotes still
 * to get the TV/AMP pairing intro, and screen flags. Every read parses the stored JSON afresh, so
 * callers may change what they get without touching the store until they save it.
 */
public class RemoteManager {
    public static final String DEFAULT_GROUP = "my_home";

    private static final Gson GSON = new Gson();
    private static final Type GROUPS = new TypeToken<List<RemoteGroup>>() {}.getType();
    private static final Type TIMERS = new TypeToken<List<TimerInfo>>() {}.getType();
    private static final Type NAMES = new TypeToken<List<String>>() {}.getType();

    private static final List<RefreshListener> listeners = new ArrayList<>();
    private static App listenersOwner;

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }

    private static <T> T read(String key, Type type) {
        String json = prefs().getString(key, null);
        return json == null ? null : GSON.<T>fromJson(json, type);
    }

    private static void write(String key, Object value) {
        prefs().edit().putString(key, GSON.toJson(value)).apply();
    }

    private static void setFlag(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Reads a one-shot flag and clears it. */
    private static boolean takeFlag(String key) {
        boolean value = prefs().getBoolean(key, false);
        setFlag(key, false);
        return value;
    }

    // Remotes

    public static void saveRemote(RemoteData remote) {
        write("data_" + remote.getId(), remote);
    }

    /** The downloaded data of the remote with this id, or null. */
    public static RemoteData findRemote(String id) {
        return read("data_" + id, RemoteData.class);
    }

    /** The data of the saved remote with this name (in any group), else of the remote with this id. */
    public static RemoteData loadRemote(String name) {
        for (RemoteGroup group : getGroups()) {
            for (Remote remote : group.getRemotes()) {
                if (Objects.equals(name, remote.getName())) {
                    return findRemote(remote.getId());
                }
            }
        }
        return findRemote(name);
    }

    /** Takes the remote out of the group; its downloaded data stays. */
    public static void deleteRemote(String name, String groupName) {
        List<RemoteGroup> groups = getGroups();
        for (RemoteGroup group : groups) {
            if (Objects.equals(groupName, group.getName())) {
                Iterator<Remote> it = group.getRemotes().iterator();
                while (it.hasNext()) {
                    if (Objects.equals(name, it.next().getName())) {
                        it.remove();
                    }
                }
            }
        }
        writeGroups(groups);
    }

    /** Records the latest cable box; it gets the TV and AMP pairing intros unless they were done. */
    public static void setCableBoxId(String id) {
        prefs().edit().putString("cable_box_id", id).apply();
        RemoteData data = findRemote(id);
        String name = data != null && data.getName() != null ? data.getName() : id;
        if (!names("tv_pairing_done").contains(name)) {
            addName("tv_pairing", name);
            addName("amp_pairing", name);
        }
    }

    /** The name given to the Wi-Fi TV at this address, or null. */
    public static String getRemoteName(String hostIp) {
        return prefs().getString("tv_name_" + hostIp, null);
    }

    public static void saveRemoteName(String hostIp, String name) {
        prefs().edit().putString("tv_name_" + hostIp, name).apply();
    }

    // Groups

    /** All groups; "my_home" (empty) when none is saved. */
    public static List<RemoteGroup> getGroups() {
        List<RemoteGroup> groups = read("groups", GROUPS);
        if (groups == null) {
            groups = new ArrayList<>();
        }
        if (groups.isEmpty()) {
            groups.add(newGroup(DEFAULT_GROUP));
        }
        return groups;
    }

    /** The group with this name, or null. */
    public static RemoteGroup getGroup(String name) {
        for (RemoteGroup group : getGroups()) {
            if (Objects.equals(name, group.getName())) {
                return group;
            }
        }
        return null;
    }

    /** The selected group (an empty one of that name when it is not saved). */
    public static RemoteGroup getCurrentGroup() {
        RemoteGroup group = getGroup(getGroupName());
        return group != null ? group : newGroup(getGroupName());
    }

    private static RemoteGroup newGroup(String name) {
        RemoteGroup group = new RemoteGroup();
        group.setName(name);
        return group;
    }

    public static String getGroupName() {
        return prefs().getString("current_group", getDefaultGroup());
    }

    /** Adds the group, or replaces the saved group of the same name. */
    public static void saveGroup(RemoteGroup group) {
        List<RemoteGroup> groups = getGroups();
        int i = 0;
        while (i < groups.size() && !Objects.equals(group.getName(), groups.get(i).getName())) {
            i++;
        }
        if (i < groups.size()) {
            groups.set(i, group);
        } else {
            groups.add(group);
        }
        writeGroups(groups);
    }

    private static void writeGroups(List<RemoteGroup> groups) {
        write("groups", groups);
        setFlag("data_changed", true);
    }

    /** Makes the group the current one and tells the refresh listeners. */
    public static void selectGroup(RemoteGroup group) {
        prefs().edit().putString("current_group", group.getName()).apply();
        setFlag("data_changed", true);
        for (RefreshListener listener : new ArrayList<>(listeners)) {
            listener.onRefresh();
        }
    }

    /**
     * Deletes the group. A deleted default group makes "my_home" the default again, and a deleted
     * current group makes the default one current.
     */
    public static void deleteGroup(String name) {
        List<RemoteGroup> groups = getGroups();
        Iterator<RemoteGroup> it = groups.iterator();
        while (it.hasNext()) {
            if (Objects.equals(name, it.next().getName())) {
                it.remove();
            }
        }
        if (getDefaultGroup().equals(name)) {
            setDefaultGroup(DEFAULT_GROUP);
        }
        if (getGroupName().equals(name)) {
            prefs().edit().putString("current_group", getDefaultGroup()).apply();
        }
        writeGroups(groups);
    }

    public static String getDefaultGroup() {
        return prefs().getString("default_group", DEFAULT_GROUP);
    }

    public static void setDefaultGroup(String name) {
        prefs().edit().putString("default_group", name).apply();
    }

    // Pairing

    /** Pairs the group's remote with the remote of this id (its TV). */
    public static void setFirstPairedRemote(String groupName, String remoteName, String remoteId) {
        pair(groupName, remoteName, remoteId, true);
    }

    /** Pairs the group's remote with the remote of this id (its receiver). */
    public static void setSecondPairedRemote(String groupName, String remoteName, String remoteId) {
        pair(groupName, remoteName, remoteId, false);
    }

    private static void pair(String groupName, String remoteName, String remoteId, boolean first) {
        RemoteGroup group = getGroup(groupName);
        if (group != null) {
            for (Remote remote : group.getRemotes()) {
                if (Objects.equals(remoteName, remote.getName())) {
                    if (first) {
                        remote.setPrimaryPairing(remoteId);
                    } else {
                        remote.setSecondaryPairing(remoteId);
                    }
                }
            }
            saveGroup(group);
        }
    }

    private static List<String> names(String key) {
        List<String> names = read(key, NAMES);
        return names != null ? names : new ArrayList<String>();
    }

    private static void addName(String key, String name) {
        List<String> names = names(key);
        if (!names.contains(name)) {
            names.add(name);
            write(key, names);
        }
    }

    private static void removeName(String key, String name) {
        List<String> names = names(key);
        names.remove(name);
        write(key, names);
    }

    /** Names of the remotes still to get the TV pairing intro. */
    public static List<String> getTvPairingRemotes() {
        return names("tv_pairing");
    }

    /** Names of the remotes still to get the AMP pairing intro. */
    public static List<String> getAmpPairingRemotes() {
        return names("amp_pairing");
    }

    public static void removeTvPairing(String name) {
        removeName("tv_pairing", name);
    }

    public static void removeAmpPairing(String name) {
        removeName("amp_pairing", name);
    }

    /** The remote had its TV pairing intro; saving it again as the cable box does not repeat it. */
    public static void markTvPairingDone(String name) {
        addName("tv_pairing_done", name);
    }

    // Timers

    public static List<TimerInfo> getTimers() {
        List<TimerInfo> timers = read("timers", TIMERS);
        return timers != null ? timers : new ArrayList<TimerInfo>();
    }

    /** Adds the timer, or replaces the one with its id; a timer without an id gets one. */
    public static void saveTimer(TimerInfo timer) {
        if (timer.getId() == null) {
            timer.setId(UUID.randomUUID().toString());
        }
        List<TimerInfo> timers = getTimers();
        removeTimer(timers, timer.getId());
        timers.add(timer);
        write("timers", timers);
    }

    /** The timer with this id, or null. */
    public static TimerInfo getTimer(String id) {
        for (TimerInfo timer : getTimers()) {
            if (timer.getId().equals(id)) {
                return timer;
            }
        }
        return null;
    }

    public static void removeTimer(String id) {
        List<TimerInfo> timers = getTimers();
        removeTimer(timers, id);
        write("timers", timers);
    }

    private static void removeTimer(List<TimerInfo> timers, String id) {
        Iterator<TimerInfo> it = timers.iterator();
        while (it.hasNext()) {
            if (it.next().getId().equals(id)) {
                it.remove();
            }
        }
    }

    /** Called when a timer's alarm goes off; throws when the timer was removed, so nothing opens. */
    public static void handleTimer(String id) {
        if (getTimer(id) == null) {
            throw new IllegalStateException("No timer " + id);
        }
    }

    // Flags

    /** True until the remote screen's first-time intro was shown. */
    public static boolean isFirstTime() {
        return prefs().getBoolean("first_time", true);
    }

    public static void setFirstTime(boolean firstTime) {
        setFlag("first_time", firstTime);
    }

    /** The saved carousel page, -1 when none. */
    public static int getSavedPosition() {
        return prefs().getInt("saved_position", -1);
    }

    public static void setSavedPosition(int position) {
        prefs().edit().putInt("saved_position", position).apply();
    }

    /** True once after reload (a language change). */
    public static boolean isLanguageUpdated() {
        return takeFlag("language_updated");
    }

    /** True once after the groups or the current group changed. */
    public static boolean isDataChanged() {
        return takeFlag("data_changed");
    }

    /** After a language change: the main screen restarts and reloads its remotes. */
    public static void reload() {
        setFlag("language_updated", true);
        setFlag("data_changed", true);
    }

    /**
     * Listeners of this app instance only, so a new instance starts without old screens; a screen's
     * listener replaces the one of the same kind that an earlier (maybe destroyed) screen added.
     */
    public static void addListener(RefreshListener listener) {
        if (listenersOwner != App.instance) {
            listeners.clear();
            listenersOwner = App.instance;
        }
        listeners.removeIf(old -> old.getClass() == listener.getClass());
        listeners.add(listener);
    }

    public static void removeListener(RefreshListener listener) {
        listeners.remove(listener);
    }
}
