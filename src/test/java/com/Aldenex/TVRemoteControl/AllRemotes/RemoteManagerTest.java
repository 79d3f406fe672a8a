package com.Aldenex.TVRemoteControl.AllRemotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.Remote;
import com.remote.api.client.model.RemoteGroup;
import com.remote.api.client.model.TimerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The storage rules the app rests on: the default group after a delete, the persisted purchase
 * flags and free remote limit, and saving and removing timers.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteManagerTest {

    private static RemoteGroup group(String name, String... remoteNames) {
        RemoteGroup group = new RemoteGroup();
        group.setName(name);
        group.setRemotes(new ArrayList<Remote>());
        for (String remoteName : remoteNames) {
            Remote remote = new Remote();
            remote.setName(remoteName);
            remote.setId(remoteName + "-id");
            group.getRemotes().add(remote);
        }
        return group;
    }

    @Test
    public void deletingTheDefaultAndCurrentGroupFallsBackToMyHome() {
        // Nothing saved yet: the current group is the empty my_home.
        assertEquals("my_home", RemoteManager.getCurrentGroup().getName());
        assertTrue(RemoteManager.getCurrentGroup().getRemotes().isEmpty());

        RemoteManager.saveGroup(group("my_home", "tv", "cable"));
        RemoteGroup office = group("office", "projector", "aircon");
        RemoteManager.saveGroup(office);
        RemoteManager.setDefaultGroup("office");
        RemoteManager.selectGroup(office);
        assertEquals("office", RemoteManager.getGroupName());
        assertEquals(2, RemoteManager.getCurrentGroup().getRemotes().size());

        RemoteManager.deleteGroup("office");

        assertNull(RemoteManager.getGroup("office"));
        assertEquals("my_home", RemoteManager.getDefaultGroup());
        assertEquals("my_home", RemoteManager.getGroupName());
        assertEquals("tv", RemoteManager.getCurrentGroup().getRemotes().get(0).getName());
        assertTrue(RemoteManager.isDataChanged());
        assertFalse(RemoteManager.isDataChanged());
    }

    @Test
    public void purchasesRaiseTheLimitAndSurviveARestart() {
        App app = (App) App.getAppContext();
        assertFalse(App.isPremium);
        assertFalse(App.isLightPremium);
        assertEquals(App.FREE_REMOTES, App.freeRemoteLimit);

        // The "remotes" product adds two remotes.
        App.addRemote();
        App.addRemote();
        App.unlockLightPremium();
        assertEquals(App.FREE_REMOTES + 2, App.freeRemoteLimit);
        assertTrue(App.isLightPremium);
        assertFalse(App.isPremium);
        assertFalse(App.adsRemoved);

        App.unlockPremium();
        assertTrue(App.isPremium);
        assertTrue(App.adsRemoved);

        // A new start reads the flags back from the preferences.
        App.isPremium = App.isLightPremium = App.adsRemoved = false;
        App.freeRemoteLimit = 0;
        app.onCreate();
        assertTrue(App.isPremium);
        assertTrue(App.adsRemoved);
        assertTrue(App.isLightPremium);
        assertEquals(App.FREE_REMOTES + 2, App.freeRemoteLimit);
        assertFalse(App.isFirstRun);
    }

    @Test
    public void aSavedTimerRunsUntilItIsRemoved() {
        TimerInfo timer = new TimerInfo();
        timer.setRemoteName("tv");
        timer.setTime(8 * 3600 + 30 * 60);
        timer.setRepeating(true);
        timer.setDays(Arrays.asList(false, true, false, true, false, false, false));
        RemoteManager.saveTimer(timer);
        assertNotNull(timer.getId());

        TimerInfo saved = RemoteManager.getTimer(timer.getId());
        assertEquals(30600, saved.getTime());
        assertEquals(Arrays.asList(false, true, false, true, false, false, false), saved.getDays());
        RemoteManager.handleTimer(timer.getId());

        // Saving it again replaces it.
        timer.setRepeating(false);
        RemoteManager.saveTimer(timer);
        assertEquals(1, RemoteManager.getTimers().size());
        assertFalse(RemoteManager.getTimer(timer.getId()).isRepeating());

        RemoteManager.removeTimer(timer.getId());
        assertNull(RemoteManager.getTimer(timer.getId()));
        assertTrue(RemoteManager.getTimers().isEmpty());
        try {
            RemoteManager.handleTimer(timer.getId());
            fail("a removed timer must not open its remote");
        } catch (IllegalStateException expected) {
            // TimerReceiver then starts nothing.
        }
    }
}
