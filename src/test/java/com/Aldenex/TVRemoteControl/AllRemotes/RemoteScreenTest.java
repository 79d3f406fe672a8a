/*
 * Drives the remote screen activity under Robolectric against a local HTTP backend that is started
 * for each test. save fetches a remote's JSON from that server, stores it through RemoteManager
 * and, when asked, adds it to the current group. screen builds the launching intent, and open
 * starts the activity and waits until its RemoteView is attached. Keys are found by their button
 * text, then clicked or touched through the window's decor view. What was transmitted is read from
 * ShadowIr.sent and compared with strings that code builds from the same saved data. The main
 * looper is idled after each touch or menu click so posted work runs before the assertions.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import static com.Aldenex.TVRemoteControl.AllRemotes.AddRemoteTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.CompanyGridActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.StoreActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.Aldenex.TVRemoteControl.AllRemotes.views.RemoteView;
import com.android.vending.billing.InAppBillingService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.remote.api.client.model.ButtonInfo;
import com.remote.api.client.model.Remote;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteGroup;
import com.remote.api.client.model.TimerInfo;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The remote screen on remotes saved as the add-remote flow saves them (data served by the backend
 * stand-in): IR sending, volume keys, pairing, macro timers and the options menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIr.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class RemoteScreenTest {
    /**
     * Started fresh in setUp and stopped in tearDown; get builds every request URL from this
     * server's port.
     */
    BackendServer server;
    Context app;

    @Before
    public void setUp() {
        server = MainShellTest.backend();
        app = RuntimeEnvironment.getApplication();
        // Cleared so screens open without the first-run intros; the first-run test sets it back to
        // true itself.
        RemoteManager.setFirstTime(false);
        // ShadowIr.sent is static and shared between tests, so it is emptied here or assertions
        // would also see codes sent by an earlier test.
        ShadowIr.sent.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void powerKeyTransmitsItsCode() throws Exception {
        RemoteData tv = save("101", true);
        press(open(screen(tv)), "power");
        // The list must hold exactly one entry, formatted by code as the frequency, a colon, then
        // Arrays.toString of the pattern.
        assertEquals(Arrays.asList(code(tv, "power")), ShadowIr.sent);
    }

    /** A cable remote (its keys, TV and AMP keys, creator panel) for a free and a premium user on a 360 dp phone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyKeyLiesWithinTheRemoteForFreeAndPremiumUsers() throws Exception {
        RemoteData cable = save("201", true);
        // The first pass runs as a free user; buyPremium at the end of it makes the second pass
        // run as premium, so the purchase must stay last in the loop body.
        for (int premium = 0; premium < 2; premium++) {
            RemoteView remote = view(open(screen(cable)));
            MainShellTest.inside(remote, remote.getRootView());
            for (int i = 0; i < remote.getChildCount(); i++) {
                MainShellTest.inside(remote.getChildAt(i), remote);
            }
            StoreTest.buyPremium();
        }
    }

    /** The second screen draws Glide's cached picture of the remote, which closing the first left whole. */
    @Test
    public void remoteOpenedTwiceFromTheMainScreenKeepsItsPictureAndKeys() throws Exception {
        RemoteData tv = save("101", true);
        MainShellTest.prefs().edit().putBoolean("terms_accepted", true).putBoolean("updated", false).commit();
        MainActivity main = MainShellTest.main("grid");
        View tile = MainShellTest.tiles(main).get(1);
        for (int i = 0; i < 2; i++) {
            tile.performClick();
            // Each pass builds a new activity from the intent the tile click started, so the
            // second screen is a separate instance.
            ActivityController<RemoteParserActivity> screen = Robolectric.buildActivity(RemoteParserActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            waitFor(() -> view(screen.get()) != null);
            // A recycled bitmap here would mean the picture drawn by this screen had been freed
            // when the previous screen was destroyed.
            assertFalse(((BitmapDrawable) view(screen.get()).getBackground()).getBitmap().isRecycled());
            press(screen.get(), "power");
            // The first screen is destroyed fully before the second click, which sets up the case
            // the second pass checks.
            screen.pause().stop().destroy();
        }
        // Two entries in click order, one power code per pass.
        assertEquals(Arrays.asList(code(tv, "power"), code(tv, "power")), ShadowIr.sent);
    }

    /** A pinch whose first finger stays on a key zooms the remote and sends nothing; the zoomed key sends its code when tapped; pinching in stops at the normal size. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pinchOutOnARemoteOpenedFromTheMainScreenZoomsItAndKeysStillSend() throws Exception {
        RemoteData tv = save("101", true);
        MainShellTest.prefs().edit().putBoolean("terms_accepted", true).putBoolean("updated", false).commit();
        MainActivity main = MainShellTest.main("grid");
        MainShellTest.tiles(main).get(1).performClick();
        RemoteParserActivity a = open(shadowOf(main).getNextStartedActivity());
        // Scale 1 because the remote is not zoomed yet, so the key's own size gives its middle.
        float[] volume = middle(key(a, "vol_down"), 1);
        // The second finger starts 20 px below the first and moves out to 600 px, widening the
        // pinch.
        pinch(a, volume, 20, 600);
        assertTrue(view(a).getScaleX() > 1.5f);
        // The first finger went down on a key, yet nothing may be sent during the pinch.
        assertTrue(ShadowIr.sent.isEmpty());
        // Recomputed at the current scale because zooming moved and enlarged the key on screen.
        volume = middle(key(a, "vol_down"), view(a).getScaleX());
        touch(a, MotionEvent.ACTION_DOWN, volume);
        touch(a, MotionEvent.ACTION_UP, volume);
        assertEquals(Arrays.asList(code(tv, "vol_down")), ShadowIr.sent);
        // Two pinches in from 600 to 20 px; the scale must then be exactly 1, not below it.
        for (int i = 0; i < 2; i++) {
            pinch(a, middle(key(a, "vol_down"), view(a).getScaleX()), 600, 20);
        }
        assertEquals(1f, view(a).getScaleX(), 0);
    }

    /** One finger stays at the point while a second one moves below it from one distance to the other. */
    static void pinch(Activity a, float[] at, int from, int to) {
        touch(a, MotionEvent.ACTION_DOWN, at);
        // The pointer index 1, shifted into the action's index bits, marks the second finger going
        // down; both pointers are passed, the first at the point and the second offset below it.
        touch(a, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, at[0], at[1], at[0], at[1] + from);
        // Twenty moves step the second finger linearly with integer division; for 20 to 600, step
        // 1 puts it 20 + 580 * 1 / 20 = 49 px below, and step 20 puts it 600 px below.
        for (int i = 1; i <= 20; i++) {
            touch(a, MotionEvent.ACTION_MOVE, at[0], at[1], at[0], at[1] + from + (to - from) * i / 20);
        }
        // The second finger lifts at its final offset before the first finger goes up.
        touch(a, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, at[0], at[1], at[0], at[1] + to);
        touch(a, MotionEvent.ACTION_UP, at);
    }

    @Test
    public void volumeKeySendsVolumeCodeAndDropsAPressWithin270ms() throws Exception {
        RemoteData tv = save("101", true);
        RemoteParserActivity a = open(screen(tv));
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, down));
        // The repeat comes within 270 ms of the first press, so it is consumed (returns true) but
        // sends no second vol_up.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, down));
        // Sleeping 300 ms, past the 270 ms window, lets the vol_down press through.
        Thread.sleep(300);
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down);
        assertEquals(Arrays.asList(code(tv, "vol_up"), code(tv, "vol_down")), ShadowIr.sent);
    }

    @Test
    public void pairingCableWithTvShowsTheTvKeys() throws Exception {
        // The TV remote is saved but kept out of the group, so it can only be reached through
        // pairing.
        RemoteData tv = save("101", false);
        RemoteParserActivity a = open(screen(save("201", true)));
        press(a, "tv");
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Request code 8 identifies the pairing pick in this screen's results.
        assertEquals(8, pick.requestCode);
        assertEquals(CompanyGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picked remote's id comes back in the remote_id extra.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("remote_id", "101"));
        // Idled so the returned result is handled before power is pressed.
        idle();
        press(a, "power");
        assertEquals(Arrays.asList(code(tv, "power")), ShadowIr.sent);
        // The cable remote is the group's only entry, at index 0, and now records 101 as its
        // primary pairing.
        assertEquals("101", RemoteManager.getCurrentGroup().getRemotes().get(0).getPrimaryPairing());
    }

    /** At the free pairing limit the key says so and its action opens the store; premium bought there passes the limit. */
    @Test
    public void pairingNeedsPremiumOrAFreePairingLeft() throws Exception {
        RemoteParserActivity a = open(screen(save("201", true)));
        // A limit of 0 leaves no free pairing; App.freePairingLimit is static, so finally restores
        // it to 3 for later tests.
        App.freePairingLimit = 0;
        try {
            press(a, "amp");
            // At the limit no pick screen may be started.
            assertNull(shadowOf(a).getNextStartedActivityForResult());
            assertEquals(a.getString(R.string.free_limit_reached), MainShellTest.snackbar(a));
            a.findViewById(android.support.design.R.id.snackbar_action).performClick();
            StoreActivity store = Robolectric.buildActivity(StoreActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
            // Set before the buy click so the purchase succeeds; finally resets it.
            InAppBillingService.testAccount(true);
            store.findViewById(R.id.buy_premium).performClick();
            press(a, "tv");
            // After the purchase, the pairing pick starts with request code 8.
            assertEquals(8, shadowOf(a).getNextStartedActivityForResult().requestCode);
        } finally {
            App.freePairingLimit = 3;
            InAppBillingService.testAccount(false);
        }
    }

    @Test
    public void timerSendsTheMacroInOrderAndOnlyARepeatingOneIsKept() throws Exception {
        // Order matters: the one-off timer is no longer kept after its run, so getTimers().get(0)
        // in the repeating run finds the new timer.
        macroFromTimer(false);
        macroFromTimer(true);
    }

    @Test
    public void shortcutCarriesNameAndGroup() throws Exception {
        RemoteData tv = save("101", true);
        options(open(screen(tv)), 1);
        Intent shortcut = null;
        // If several install broadcasts were sent, the last one is kept.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) {
                shortcut = i.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            }
        }
        assertEquals(tv.getName(), shortcut.getStringExtra("remote_name"));
        // my_home is the group name that screen put on the launching intent.
        assertEquals("my_home", shortcut.getStringExtra("group_name"));
    }

    /** A push payload brought to the open remote screen by a new intent is the one handled. */
    @Test
    public void pushPayloadOfANewIntentIsHandled() throws Exception {
        RemoteData tv = save("101", true);
        ActivityController<RemoteParserActivity> screen = Robolectric.buildActivity(RemoteParserActivity.class, screen(tv)).setup();
        // The payload arrives only through newIntent and not the launch intent, so the push log
        // must hold it exactly once.
        screen.newIntent(screen(tv).putExtra("com.tapjoy.PUSH_PAYLOAD", "{\"offer\":1}"));
        assertEquals("[{\"offer\":1}]", ShadowLog.getLogsForTag("push").stream().map(log -> log.msg).toList().toString());
    }

    @Test
    public void deleteRemovesTheRemoteFromItsGroup() throws Exception {
        RemoteParserActivity a = open(screen(save("101", true)));
        options(a, 2);
        // Result code 123 is the one returned after a delete.
        assertEquals(123, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertTrue(RemoteManager.getCurrentGroup().getRemotes().isEmpty());
    }

    @Test
    public void chatHeadShowsWhenTheAppClosesAndATapOpensItsRemote() throws Exception {
        RemoteData tv = save("101", true);
        options(open(screen(tv)), 0);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand is given flags 0 and start id 1.
        ChatHeadService service = Robolectric.buildService(ChatHeadService.class, start).create().startCommand(0, 1).get();
        View head = service.chatHeads.get(0);
        // Idled so the broadcast is delivered before visibility is checked.
        app.sendBroadcast(new Intent("app_closed"));
        idle();
        assertEquals(View.VISIBLE, head.getVisibility());
        // A down and an up at the same point, 50 ms apart, form a tap rather than a drag.
        head.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The two extras are joined so that one assertion checks both.
        assertEquals(tv.getName() + " my_home", tap.getStringExtra("remote_name") + " " + tap.getStringExtra("group_name"));
        press(open(tap), "power");
        assertEquals(Arrays.asList(code(tv, "power")), ShadowIr.sent);
    }

    @Test
    public void starRatingIsSentToTheBackendAndStored() throws Exception {
        RemoteData tv = save("101", true);
        ((RatingBar) open(screen(tv)).findViewById(R.id.remote_rating)).setRating(4);
        // Stored locally under rating_ followed by the remote's name.
        assertEquals(4f, MainShellTest.prefs().getFloat("rating_" + tv.getName(), 0), 0);
        // Each look adds a 0 to the stand-in's ratings: their sum (average x count) is 4 once the app's has arrived.
        JsonObject sum;
        // Polls at most 500 times, 20 ms apart (about 10 s), until the average is nonzero; sum
        // holds the last reply.
        for (int i = 0; (sum = get("rating?rating=0&id=" + URLEncoder.encode(tv.getName(), "UTF-8"))).get("average").getAsDouble() == 0 && i < 500; i++) {
            Thread.sleep(20);
        }
        // For example the app's 4 plus three zero looks give an average of 1.0 over a count of 4,
        // and 1.0 × 4 = 4.
        assertEquals(4, sum.get("average").getAsDouble() * sum.get("count").getAsInt(), 1e-6);
    }

    @Test
    public void firstRunIntrosEndWithTheRemoteNoLongerLoading() throws Exception {
        RemoteManager.setFirstTime(true);
        RemoteParserActivity a = open(screen(save("101", true)));
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // One intro per line of first_time_wiz; each needs 2 s of main-looper time to appear.
        for (String intro : a.getString(R.string.first_time_wiz).split("\n")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The remote stays at half opacity while an intro is shown.
            assertEquals(0.5f, view(a).getAlpha(), 0);
            // The intro overlay is the decor view's last child.
            TextView overlay = (TextView) decor.getChildAt(decor.getChildCount() - 1);
            assertEquals(intro, overlay.getText().toString());
            overlay.performClick();
        }
        assertEquals(1f, view(a).getAlpha(), 0);
        assertFalse(RemoteManager.isFirstTime());
    }

    /** Records power and volume up, sets the timer in its dialog, fires its alarm and opens the screen it starts. */
    void macroFromTimer(boolean repeating) throws Exception {
        RemoteData tv = save("101", true);
        RemoteParserActivity a = open(screen(tv));
        // btn2 reveals the options list.
        a.findViewById(R.id.btn2).performClick();
        assertTrue(a.findViewById(R.id.remote_options).isShown());
        options(a, 3);
        assertFalse(a.findViewById(R.id.remote_options).isShown());
        press(a, "power");
        press(a, "vol_up");
        View record = a.findViewById(R.id.record_button);
        // The dialog read next is expected after the second click.
        record.performClick();
        record.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (repeating) {
            checkAll(dialog.getWindow().getDecorView());
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The id is read now because a one-off timer is no longer kept after its alarm fires.
        String id = RemoteManager.getTimers().get(0).getId();

        // Cleared so only the replay from the alarm is counted, not the presses made while
        // recording.
        ShadowIr.sent.clear();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Only checked for a repeating timer, whose time checkAll set a minute in the past.
            assertTrue(!repeating || alarm.getTriggerAtMs() > System.currentTimeMillis());
        }
        // Fires the earliest scheduled alarm.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        // Opening the screen the alarm started is what replays the macro.
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Arrays.asList(code(tv, "power"), code(tv, "vol_up")), ShadowIr.sent);
        TimerInfo kept = RemoteManager.getTimer(id);
        // The timer is still found only when it repeats.
        assertEquals(repeating, kept != null);
    }

    /** The remote's data from the backend, saved and (when asked) added to the current group like RemoteSaveTask does. */
    RemoteData save(String id, boolean inGroup) throws Exception {
        JsonObject json = get("remote?id=" + id);
        // Gson maps the JSON onto RemoteData by field name.
        RemoteData data = new Gson().fromJson(json, RemoteData.class);
        // Saved even when left out of the group, so pairing can find it later.
        RemoteManager.saveRemote(data);
        if (inGroup) {
            RemoteGroup group = RemoteManager.getCurrentGroup();
            // Only id, name and title are set on the group entry.
            Remote remote = new Remote();
            remote.setId(id);
            remote.setName(data.getName());
            remote.setTitle(data.getTitle());
            group.getRemotes().add(remote);
            RemoteManager.saveGroup(group);
        }
        return data;
    }

    JsonObject get(String path) throws Exception {
        // try-with-resources closes the stream; the body is decoded as UTF-8 and must be a JSON
        // object, or getAsJsonObject throws.
        try (InputStream in = new URL("http://localhost:" + server.getPort() + "/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    Intent screen(RemoteData remote) {
        // Every screen in this class is opened for the group my_home.
        return new Intent(app, RemoteParserActivity.class).putExtra("remote_name", remote.getName()).putExtra("group_name", "my_home");
    }

    RemoteParserActivity open(Intent intent) throws Exception {
        RemoteParserActivity a = Robolectric.buildActivity(RemoteParserActivity.class, intent).setup().get();
        // open returns only once view finds a child in the root, since view returns null until
        // then.
        waitFor(() -> view(a) != null);
        return a;
    }

    static RemoteView view(Activity a) {
        ViewGroup root = (ViewGroup) a.findViewById(R.id.remote_parser_root);
        // Null stands for "not loaded yet", which the waitFor callers poll on.
        return root.getChildCount() == 0 ? null : (RemoteView) root.getChildAt(0);
    }

    static void press(Activity a, String key) {
        key(a, key).performClick();
    }

    static View key(Activity a, String key) {
        RemoteView remote = view(a);
        // The first button whose text equals the key name wins; with no match an AssertionError
        // names the key.
        for (int i = 0; i < remote.getChildCount(); i++) {
            if (remote.getChildAt(i) instanceof Button && ((Button) remote.getChildAt(i)).getText().toString().equals(key)) {
                return remote.getChildAt(i);
            }
        }
        throw new AssertionError("no key " + key);
    }

    /** Where the view's middle is in the window, drawn at that scale. */
    static float[] middle(View view, float scale) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a 100 px wide key at x 40 drawn at scale 2 has its middle at 40 + 100 * 2 /
        // 2 = 140.
        return new float[] {at[0] + view.getWidth() * scale / 2, at[1] + view.getHeight() * scale / 2};
    }

    /** A touch of one finger per x, y pair, given to the whole window. */
    static void touch(Activity a, int action, float... xy) {
        // Values are read in x, y pairs; an odd trailing value is dropped by the integer division.
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < fingers.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0 and 1 match the pointer indices used in the pinch actions.
            fingers[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // Event times of 0, precision 1 and a touchscreen source; dispatching to the decor view
        // lets the whole window handle it like a real touch.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers.length, fingers, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        // Idled after each event so the handling of one event finishes before the next is sent.
        idle();
    }

    static void options(Activity a, int position) {
        ((ListView) a.findViewById(R.id.remote_options)).performItemClick(null, position, position);
        idle();
    }

    static String code(RemoteData remote, String key) {
        for (ButtonInfo b : remote.getButtons()) {
            if (b.getName().equals(key)) {
                // Same format as the entries in ShadowIr.sent that the tests compare against.
                return b.getFrequency() + ":" + Arrays.toString(b.getPattern());
            }
        }
        throw new AssertionError(key);
    }

    /** Checks every box and sets the time a minute back, so a repeating timer's alarm for today is due next week. */
    static void checkAll(View view) {
        if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(true);
        } else if (view instanceof TimePicker) {
            // For example at 10:00 the picker is set to 9:59, and at 00:00 Calendar rolls back to
            // 23:59.
            Calendar ago = Calendar.getInstance();
            ago.add(Calendar.MINUTE, -1);
            ((TimePicker) view).setHour(ago.get(Calendar.HOUR_OF_DAY));
            ((TimePicker) view).setMinute(ago.get(Calendar.MINUTE));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void idle() {
        // Runs main-looper tasks that are already due; delayed ones need idleFor, as the intro
        // test uses.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
