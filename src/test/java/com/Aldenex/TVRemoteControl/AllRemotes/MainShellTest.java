/*
 * Exercises MainActivity and the screens around it under Robolectric, and supplies helpers that
 * AddRemoteTest imports. prefs, backend, twoGroups and group set up state. main builds the main
 * screen and waits for tiles, while tiles and titles read either skin's tiles. open builds the
 * activity a screen last started, and click, snackbar, message and ok drive views and dialogs,
 * idling the main looper after each action. Tests set SharedPreferences, RemoteManager data and
 * App's static fields before building an activity, and those values carry into every activity
 * built afterwards in the same test.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import static com.Aldenex.TVRemoteControl.AllRemotes.AddRemoteTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.*;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.remote.api.client.model.*;

import java.util.*;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** The main screen and app shell from their starts, and the free-limit and rating-prompt rules. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    static SharedPreferences prefs() {
        // The app's default preferences, where the tests put skin, terms_accepted, current_group,
        // api_base_url and the launch counters.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** "living" (current) and "bedroom", two remotes each; the one-time migration adds their titles. */
    static void twoGroups() {
        // Saved through RemoteManager, which persists groups, so activities built later find them.
        RemoteManager.saveGroup(group("living", "1", "2"));
        RemoteManager.saveGroup(group("bedroom", "3", "4"));
        // current_group selects which group the main screen shows, and terms_accepted keeps the
        // terms screen from starting first.
        prefs().edit().putString("current_group", "living").putBoolean("terms_accepted", true).putBoolean("updated", false).commit();
    }

    static RemoteGroup group(String name, String... ids) {
        var group = new RemoteGroup();
        group.setName(name);
        for (String id : ids) {
            // Each id is saved twice: as a Remote stub inside the group, named "tv" plus the id,
            // and as a full RemoteData titled "TV " plus the id. For ids 1 and 2 the tiles
            // therefore read "[Add remote, TV 1, TV 2]".
            Remote remote = new Remote();
            remote.setId(id);
            remote.setName("tv" + id);
            group.getRemotes().add(remote);
            RemoteManager.saveRemote(new Gson().fromJson("{id:'" + id + "',title:'TV " + id + "',version:1,type:'tv'}", RemoteData.class));
        }
        return group;
    }

    static MainActivity main(String skin) throws Exception {
        prefs().edit().putString("skin", skin).commit();
        var main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At least one tile means the add tile has been drawn, which happens even when the group
        // is empty.
        waitFor(() -> tiles(main).size() > 0);
        return main;
    }

    /** Either skin's tiles. */
    static List<View> tiles(Activity main) {
        // Collects from whichever widget the current skin has. The loop conditions also guard
        // against a missing view or adapter, so the other skin's widget adds nothing.
        List<View> tiles = new ArrayList<>();
        var pager = (ViewPager) main.findViewById(R.id.myviewpager);
        var grid = (AdapterView<?>) main.findViewById(R.id.remote_gridView);
        for (int i = 0; pager != null && pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
            // instantiateItem adds the page to the pager and returns it, so the cast gives the
            // page's view.
            tiles.add((View) pager.getAdapter().instantiateItem(pager, i));
        }
        for (int i = 0; grid != null && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            tiles.add(grid.getAdapter().getView(i, null, grid));
        }
        return tiles;
    }

    static String titles(List<View> tiles) {
        List<String> titles = new ArrayList<>();
        for (View tile : tiles) {
            // Reads each tile's remote_title. The list's toString yields the "[a, b, c]" form that
            // the assertions compare against.
            titles.add(((TextView) tile.findViewById(R.id.remote_title)).getText().toString());
        }
        return titles.toString();
    }

    static String next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity. The short class name is relative to the package, such as
        // ".activity.StoreActivity".
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        var intent = shadowOf(from).getNextStartedActivity();
        // Fails early if the last start went to a different screen, before building the wrong
        // activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from that very intent, so the extras the app sent reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets dialogs, snackbars and activity starts posted by the handler
        // appear before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String snackbar(Activity activity) {
        // Idles first so that a snackbar posted by the last action is in the view tree when its
        // text view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    static String message() {
        // Reads the latest AlertDialog, so it only sees the dialog shown most recently.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles after the positive click so that the dialog's action has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user who bought premium in the store (the billing stand-in's test account pays). */
    /** The view is laid out with a positive height, and whole within the outer view. */
    static void inside(View view, View outer) {
        // Both locations are window coordinates. For example, a 360×560 view at (0, 80) inside a
        // 360×640 outer view at (0, 0) passes, because 80 + 560 ≤ 0 + 640.
        int[] at = new int[2], out = new int[2];
        view.getLocationInWindow(at);
        outer.getLocationInWindow(out);
        assertTrue(view.getHeight() > 0 && view.getWidth() > 0);
        assertTrue(at[0] >= out[0] && at[1] >= out[1] && at[0] + view.getWidth() <= out[0] + outer.getWidth() && at[1] + view.getHeight() <= out[1] + outer.getHeight());
    }

    static BackendServer backend() {
        // Port 0 lets the server report its own port. The base URL ends with a slash, so request
        // paths can be appended to it.
        var server = BackendServer.start(0);
        prefs().edit().putString("api_base_url", "http://localhost:" + server.getPort() + "/").commit();
        return server;
    }

    /** Also the free limit: at it the add tile says so and its action opens the store; below it the tile opens the picker (request 8). */
    @Test
    public void remoteListOpensAndRemovesRemotesInBothSkins() throws Exception {
        // Both skins run in one test. twoGroups resets the groups each round, and
        // App.freeRemoteLimit is set again each round.
        for (String skin : new String[]{"grid", "carousel"}) {
            twoGroups();
            // With two remotes saved, a limit of 2 puts the user at the free limit.
            App.freeRemoteLimit = 2;
            var main = main(skin);
            assertEquals("[Add remote, TV 1, TV 2]", titles(tiles(main)));
            // Clears earlier starts so the null check below sees only what the add tile started.
            shadowOf(main).clearNextStartedActivities();
            tiles(main).get(0).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals(main.getString(R.string.free_limit_reached), snackbar(main));
            click(main, android.support.design.R.id.snackbar_action);
            assertEquals(".activity.StoreActivity", next(main));
            // Raising the limit to 3 puts two remotes below it, so the add tile now starts the
            // picker instead of the snackbar.
            App.freeRemoteLimit = 3;
            tiles(main).get(0).performClick();
            assertEquals(8, shadowOf(main).getNextStartedActivityForResult().requestCode);
            tiles(main).get(1).performClick();
            var open = shadowOf(main).getNextStartedActivityForResult();
            // The first remote tile opens RemoteParserActivity with request code 856, remote_name
            // "tv1" and the current group's name.
            assertEquals(".activity.RemoteParserActivity 856 tv1 living", open.intent.getComponent().getShortClassName() + " "
                    + open.requestCode + " " + open.intent.getStringExtra("remote_name") + " " + open.intent.getStringExtra("group_name"));
            // A long click on tile 2, the second remote, asks before removing it.
            tiles(main).get(2).performLongClick();
            assertEquals("Remove remote?", message());
            ok();
            waitFor(() -> titles(tiles(main)).equals("[Add remote, TV 1]"));
            // The removal is written through to the stored group, not only to the tiles.
            assertEquals(1, RemoteManager.getGroup("living").getRemotes().size());
            // Result code 123, delivered for the request that opened the remote screen, is
            // expected to produce the "Remote removed" snackbar.
            shadowOf(main).receiveResult(open.intent, 123, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Remote removed", snackbar(main));
        }
    }

    /** Free (empty ad area) and premium (ad area gone): either skin's tiles fill the screen below the top bar. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void remoteListFillsTheScreenForFreeAndPremiumUsers() throws Exception {
        var server = backend();
        twoGroups();
        // The first pass runs as a free user and the second after StoreTest.buyPremium. The
        // purchase stays in effect, so the passes cannot be swapped.
        for (int premium = 0; premium < 2; premium++) {
            for (String skin : new String[]{"grid", "carousel"}) {
                var main = main(skin);
                // Checks the grid or the pager, whichever the skin uses, against the whole window.
                inside(main.findViewById(skin.equals("grid") ? R.id.remote_gridView : R.id.myviewpager), main.getWindow().getDecorView());
            }
            StoreTest.buyPremium();
        }
        server.stop();
    }

    @Test
    @Config(qualifiers = "ar")
    public void sideMenuGroupImageAndBackRightToLeft() throws Exception {
        twoGroups();
        var main = main("grid");
        // The "ar" qualifier gives a right-to-left layout before the menu is opened.
        assertTrue(rightToLeft(main));
        var menuButton = main.findViewById(R.id.btn1);
        menuButton.performClick();
        assertTrue(main.slidingMenu.isMenuShowing());
        assertEquals("Group: living", ((TextView) main.findViewById(R.id.menu_group)).getText().toString());
        var list = (ListView) main.findViewById(R.id.menu_list);
        String screens = "";
        // Menu items 0 to 4 each start a screen. Only item 2, the timer list, leaves the menu
        // showing, so the button reopens the menu after every other item.
        for (int i = 0; i < 5; i++) {
            list.performItemClick(null, i, i);
            screens += next(main) + (main.slidingMenu.isMenuShowing() ? " (menu) " : " ");
            if (!main.slidingMenu.isMenuShowing()) {
                menuButton.performClick();
            }
        }
        assertEquals(".activity.ProductGridActivity .activity.Skin_Chooser .activity.TimerListActivity (menu) .activity.Terms .activity.SettingsActivity ", screens);
        // Item 5 starts a share chooser rather than an app screen.
        list.performItemClick(null, 5, 5);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        menuButton.performClick();
        // At the limit, the menu's add item closes the menu and shows the same limit snackbar as
        // the add tile.
        App.freeRemoteLimit = 2;
        list.performItemClick(null, 0, 0);
        assertFalse(main.slidingMenu.isMenuShowing());
        assertEquals(main.getString(R.string.free_limit_reached), snackbar(main));
        click(main, android.support.design.R.id.snackbar_action);
        assertEquals(".activity.StoreActivity", next(main));
        menuButton.performClick();
        click(main, R.id.menu_group);
        assertEquals(".activity.GroupGridActivity", next(main));
        assertFalse(main.slidingMenu.isMenuShowing());

        var image = main.findViewById(R.id.group_image);
        // A down and an up event 50 ms apart form a tap on the group image.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // peekNextStartedActivity leaves the intent in place, so next can still consume it on the
        // following line.
        assertEquals("living", shadowOf(main).peekNextStartedActivity().getStringExtra("group_name"));
        assertEquals(".activity.EditGroupActivity", next(main));
        menuButton.performClick();
        // The first back press closes the open menu rather than asking to quit.
        main.onBackPressed();
        assertTrue(!main.slidingMenu.isMenuShowing());
        // The second back press asks to quit, and accepting finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.quit_app), message());
        ok();
        assertTrue(main.isFinishing());
    }

    /** A recreated main screen shows the picked group at once; one destroyed behind the picker is not called, its successor shows it. */
    @Test
    public void groupPickedAfterTheMainScreenWasRecreatedOrDestroyedShowsItsRemotes() throws Exception {
        twoGroups();
        prefs().edit().putString("skin", "grid").commit();
        // recreate() replaces the activity, and controller.get returns the new instance, which the
        // waits below read.
        var controller = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        var main = controller.get();
        waitFor(() -> tiles(main).size() == 3);
        // Picking a group in GroupGridActivity while main is alive must refresh main's tiles to
        // that group.
        pickGroup("bedroom");
        waitFor(() -> titles(tiles(main)).equals("[Add remote, TV 3, TV 4]"));
        // Main is destroyed before the second pick, so the pick must not reach it. A fresh main
        // must still show the living group.
        controller.pause().stop().destroy();
        pickGroup("living");
        assertEquals("[Add remote, TV 1, TV 2]", titles(tiles(main("grid"))));
    }

    static void pickGroup(String name) {
        // The storage permissions are granted before each GroupGridActivity is built in this file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        var groups = (AdapterView<?>) Robolectric.buildActivity(GroupGridActivity.class).setup().get().findViewById(R.id.group_grid);
        int i = 0;
        // Finds the group's position by name in RemoteManager.getGroups, which the grid is
        // expected to list in the same order. A missing name runs past the end and throws
        // IndexOutOfBoundsException.
        while (!RemoteManager.getGroups().get(i).getName().equals(name)) {
            i++;
        }
        groups.getAdapter().getView(i, null, groups).performClick();
    }

    @Test
    public void firstRunGoesFromTermsToSkinChooserToMain() throws Exception {
        var server = backend();
        // No terms_accepted is set here, so the new main screen starts the terms screen.
        var first = main("grid");
        var terms = open(first, Terms.class);
        click(terms, R.id.terms_accept);
        // Accepting the terms finishes that screen and starts the skin chooser.
        waitFor(terms::isFinishing);
        var chooser = open(terms, Skin_Chooser.class);
        click(chooser, R.id.skin_carousel);
        // The chooser stores the skin before starting main.
        assertEquals("carousel", prefs().getString("skin", null));
        var main = open(chooser, MainActivity.class);
        // No groups are seeded, so main shows only the add tile.
        waitFor(() -> tiles(main).size() == 1);
        server.stop();
    }

    /** The language applies at once and at each start, so the main screen takes its right-to-left layout. */
    @Test
    public void arabicFromSettingsRestartsMainInItsRightToLeftLayout() throws Exception {
        var settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        var language = (ListPreference) settings.findPreference("language_list");
        // The change listener must accept "ar"; setValue then stores it, and the settings screen
        // restarts itself.
        assertTrue(language.getOnPreferenceChangeListener().onPreferenceChange(language, "ar"));
        language.setValue("ar");
        assertEquals("العربية", language.getSummary());
        assertEquals(".activity.SettingsActivity", next(settings));
        twoGroups();
        var main = main("grid");
        // A main screen started after the change finishes itself and starts a new MainActivity,
        // which has the right-to-left layout.
        assertTrue(main.isFinishing());
        assertTrue(rightToLeft(open(main, MainActivity.class)));
        // Resetting the default locale and rerunning App.onCreate shows that the stored language
        // is applied again at app start, not only at the moment it was chosen.
        Locale.setDefault(Locale.US);
        ((App) App.getAppContext()).onCreate();
        assertTrue(rightToLeft(main("grid")));
    }

    static boolean rightToLeft(MainActivity main) {
        // The menu button is aligned to the parent's right edge only in the right-to-left layout.
        // A nonzero rule value means the rule is set.
        return ((RelativeLayout.LayoutParams) main.findViewById(R.id.btn1).getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0;
    }

    /** No promo ships: an e-mail gets one only once the backend registers it (a test's own call). */
    @Test
    public void promoEmailsUnlockOnlyWhatTheBackendRegisteredAndOnce() throws Exception {
        var server = backend();
        // The first two e-mails are not registered yet, so no answer dialog is awaited. The third
        // is registered, but its answer unlocks neither premium flag.
        sendPromo("premium@example.com", false);
        sendPromo("light@example.com", false);
        server.testPromo("remote@example.com", "rrr");
        sendPromo("remote@example.com", true);
        assertTrue(!App.isPremium && !App.isLightPremium);
        server.testPromo("premium@example.com", "ppp");
        server.testPromo("light@example.com", "lll");
        // The premium e-mail is sent a second time, so the last answer is the already-used
        // message.
        for (String email : new String[]{"premium@example.com", "light@example.com", "premium@example.com"}) {
            sendPromo(email, true);
        }
        assertEquals("You already used your email to get the promo version", message());
        assertTrue(App.isPremium && App.isLightPremium);
        // The light promo raises the free limit by one above App.FREE_REMOTES.
        assertEquals(App.FREE_REMOTES + 1, App.freeRemoteLimit);
        server.stop();
    }

    /** Sends the e-mail from About's promo dialog; an answered one shows a message, which is closed. */
    static void sendPromo(String email, boolean answered) throws Exception {
        // Each send builds a new InfoActivity and opens its promo dialog.
        click(Robolectric.buildActivity(InfoActivity.class).setup().get(), R.id.info_promo);
        var dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(email);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        if (answered) {
            // Waits for a showing AlertDialog, since the answer arrives from the server on a
            // background thread.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ok();
        }
    }

    @Test
    public void groupsAreCreatedEditedAndDeletedWithDefaultFallback() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        var grid = Robolectric.buildActivity(GroupGridActivity.class).setup().get();
        var tiles = (AdapterView<?>) grid.findViewById(R.id.group_grid);
        // Tile 1 creates a new group. A free user gets the group_limitation message instead.
        tiles.getAdapter().getView(1, null, tiles).performClick();
        assertEquals(grid.getString(R.string.group_limitation), message());
        StoreTest.buyPremium();
        tiles.getAdapter().getView(1, null, tiles).performClick();
        // After buying premium the same tile starts EditGroupActivity with request code 6.
        assertEquals(6, shadowOf(grid).peekNextStartedActivityForResult().requestCode);
        var create = open(grid, EditGroupActivity.class);
        ((EditText) create.findViewById(R.id.edit_group_name)).setText("Kids room");
        click(create, R.id.edit_group_default);
        click(create, R.id.edit_group_save);
        // The new group is listed at index 1. Tapping default made its name the default group.
        var kids = RemoteManager.getGroups().get(1);
        assertEquals("Kidsand123room " + kids.getName(), kids.getDisplayName() + " " + RemoteManager.getDefaultGroup());
        shadowOf(grid).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), null);
        var kidsTile = tiles.getAdapter().getView(1, null, tiles);
        // The new group's tile shows a picture 96 wide, while tile 0 shows none (-1).
        assertEquals("Kids room 96", ((TextView) kidsTile.findViewById(R.id.picker_text)).getText() + " " + pictureWidth(kidsTile.findViewById(R.id.picker_image)));
        assertEquals(-1, pictureWidth(tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.picker_image)));
        kidsTile.performLongClick();
        var photo = open(grid, EditGroupActivity.class);
        click(photo, R.id.edit_group_image);
        // List item 1 starts an activity whose result delivers the image.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        var album = new java.io.File(photo.getCacheDir(), "album.png");
        // Writes a 40×30 PNG, so a picture width of 40 on the tile proves that the chosen image
        // was saved with the group.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", album);
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(album)));
        click(photo, R.id.edit_group_save);
        assertEquals(40, pictureWidth(tiles.getAdapter().getView(1, null, tiles).findViewById(R.id.picker_image)));
        tiles.getAdapter().getView(1, null, tiles).performLongClick();
        var edit = open(grid, EditGroupActivity.class);
        // The edit screen shows the same saved picture.
        assertEquals(40, pictureWidth(edit.findViewById(R.id.edit_group_image)));
        click(edit, R.id.edit_group_delete);
        // Deleting the default group leaves one group, and the default falls back to my_home.
        assertEquals("my_home 1", RemoteManager.getDefaultGroup() + " " + RemoteManager.getGroups().size());
        tiles.getAdapter().getView(0, null, tiles).performClick();
        // Tapping a group tile finishes the grid and makes that group the current one.
        assertTrue(grid.isFinishing());
        assertEquals("my_home", RemoteManager.getGroupName());
    }

    /** The width of the picture an image view shows, -1 when it shows none. */
    static int pictureWidth(View image) {
        var picture = ((ImageView) image).getDrawable();
        // Returns -1 both for a hidden view and for a visible view with no drawable.
        return image.getVisibility() == View.VISIBLE && picture != null ? picture.getIntrinsicWidth() : -1;
    }

    @Test
    public void remoteRequestNeedsAllFields() throws Exception {
        var request = Robolectric.buildActivity(RemoteRequest.class).setup().get();
        ((EditText) request.findViewById(R.id.model)).setText("AKB123");
        // With only the model filled, sending shows the missing-fields toast and starts nothing.
        click(request, R.id.send);
        assertEquals("Please fill in all of the fields", ShadowToast.getTextOfLatestToast());
        ((EditText) request.findViewById(R.id.company)).setText("LG");
        var type = (Spinner) request.findViewById(R.id.spinner);
        // Calls the spinner's listener directly with position 1, which sets the type that appears
        // in the mail subject.
        type.getOnItemSelectedListener().onItemSelected(type, null, 1, 1);
        click(request, R.id.send);
        // The send button starts a chooser whose EXTRA_INTENT holds the mail intent.
        Intent mail = shadowOf(request).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject begins with the entered company, then the selected type.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("LG  TV"));
    }

    @Test
    public void ratingPromptsCountLaunchesAndShowOnce() throws Exception {
        // 3 × 86,400,000 ms is three days, so both first-launch dates are three days old.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 86400000L;
        // Seeds launch_count at 5 and launch_count2 at 1 with those dates.
        prefs().edit().putLong("launch_count", 5).putLong("launch_count2", 1).putLong("date_firstlaunch", threeDaysAgo).putLong("date_firstlaunch2", threeDaysAgo).commit();
        twoGroups();
        // App.isFirstRun is cleared, since it is static and can be left set by earlier tests.
        App.isFirstRun = false;
        var main = main("grid");
        // The share prompt sets dontshowagain2 when it shows, so the wait ends once the prompt has
        // appeared.
        waitFor(() -> prefs().getBoolean("dontshowagain2", false));
        assertEquals(main.getString(R.string.share_promo), message());
        // Starting main raised launch_count2 from 1 to 2, and dontshowagain is also set, so
        // neither prompt should show again.
        assertEquals(2, prefs().getLong("launch_count2", 0));
        assertTrue(prefs().getBoolean("dontshowagain", false));
        main.showRatingPrompt(main);
        // After the explicit call, launch_count reads 6, one above the seeded 5.
        assertEquals(6, prefs().getLong("launch_count", 0));
    }
}
