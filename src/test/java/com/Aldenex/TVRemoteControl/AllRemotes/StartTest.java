package com.Aldenex.TVRemoteControl.AllRemotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the splash shows its loading label, and after 2 s the main screen shows the default group, empty on
 * a first run, with its add-remote tile. It is also the start command of the README: it runs the backend stand-in
 * and prints the screens it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToMainWithTheEmptyDefaultGroup() throws Exception {
        BackendServer backend = MainShellTest.backend();
        System.out.println("Backend stand-in on port " + backend.getPort());
        PwSplash splash = Robolectric.buildActivity(PwSplash.class).setup().get();
        ViewGroup top = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) top.getChildAt(0)).getText().toString().contains("Loading All-Remotes..."));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainShellTest.prefs().edit().putBoolean("terms_accepted", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AddRemoteTest.waitFor(() -> MainShellTest.tiles(main).size() > 0);
        assertEquals("[Add remote]", MainShellTest.titles(MainShellTest.tiles(main)).toString());
        assertEquals("Group: my_home", ((TextView) main.findViewById(R.id.menu_group)).getText().toString());
        System.out.println("Reached " + main.getClass().getSimpleName() + " from " + splash.getClass().getSimpleName()
                + ": " + ((TextView) main.findViewById(R.id.menu_group)).getText() + ", tiles "
                + MainShellTest.titles(MainShellTest.tiles(main)));
        backend.stop();
    }
}
