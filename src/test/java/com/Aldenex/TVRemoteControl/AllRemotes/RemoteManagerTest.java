package com.Aldenex.TVRemoteControl.AllRemotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The persisted purchase flags and free remote limit (groups and timers are covered through their screens in
 * MainShellTest and RemoteScreenTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteManagerTest {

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
}
