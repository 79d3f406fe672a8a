package com.Aldenex.TVRemoteControl.AllRemotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/**
 * The main screen and app shell: remote list in both skins, side menu, first run, settings, about/promo, groups,
 * the remote request form, and the free-limit and rating-prompt rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Groups "living" (current) and "bedroom", two remotes each; the one-time migration takes titles from their data. */
    static void twoGroups() {
        RemoteManager.saveGroup(group("living", "1", "2"));
        RemoteManager.saveGroup(group("bedroom", "3", "4"));
        prefs().edit().putString("current_group", "living").putBoolean("terms_accepted", true).putBoolean("updated", false).commit();
    }

    static RemoteGroup group(String name, String... ids) {
        RemoteGroup group = new RemoteGroup();
        group.setName(name);
        for (String id : ids) {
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> tiles(main).size() > 0);
        return main;
    }

    /** The remote tiles of either skin, built by its adapter. */
    static List<View> tiles(MainActivity main) {
        List<View> tiles = new ArrayList<>();
        ViewPager pager = (ViewPager) main.findViewById(R.id.myviewpager);
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.remote_gridView);
        PagerAdapter pages = pager != null ? pager.getAdapter() : null;
        for (int i = 0; pages != null && i < pages.getCount(); i++) {
            tiles.add((View) pages.instantiateItem(pager, i));
        }
        for (int i = 0; grid != null && grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            tiles.add(grid.getAdapter().getView(i, null, grid));
        }
        return tiles;
    }

    static String titles(List<View> tiles) {
        List<String> titles = new ArrayList<>();
        for (View tile : tiles) {
            titles.add(((TextView) tile.findViewById(R.id.remote_title)).getText().toString());
        }
        return titles.toString();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BackendServer backend() {
        BackendServer server = BackendServer.start(0);
        prefs().edit().putString("api_base_url", "http://localhost:" + server.getPort() + "/").commit();
        return server;
    }

    @Test
    public void remoteListOpensAndRemovesRemotesInBothSkins() throws Exception {
        for (String skin : new String[]{"grid", "carousel"}) {
            twoGroups();
            MainActivity main = main(skin);
            assertEquals("[Add remote, TV 1, TV 2]", titles(tiles(main)));
            tiles(main).get(1).performClick();
            ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(856, open.requestCode);
            assertEquals(RemoteParserActivity.class.getName(), open.intent.getComponent().getClassName());
            assertEquals("tv1 living", open.intent.getStringExtra("remote_name") + " " + open.intent.getStringExtra("group_name"));
            tiles(main).get(2).performLongClick();
            assertEquals(main.getString(R.string.remove_remote) + "?", message());
            ok();
            waitFor(() -> titles(tiles(main)).equals("[Add remote, TV 1]"));
            assertEquals(1, RemoteManager.getGroup("living").getRemotes().size());
            shadowOf(main).receiveResult(open.intent, 123, null);
            shadowOf(Looper.getMainLooper()).idle();
            TextView snackbar = (TextView) main.findViewById(android.support.design.R.id.snackbar_text);
            assertEquals(main.getString(R.string.remote_removed), snackbar.getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "ar")
    public void sideMenuGroupImageAndBackRightToLeft() throws Exception {
        twoGroups();
        MainActivity main = main("grid");
        View menuButton = main.findViewById(R.id.btn1);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) menuButton.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        menuButton.performClick();
        assertTrue(main.slidingMenu.isMenuShowing());
        assertEquals("Group: living", ((TextView) main.findViewById(R.id.menu_group)).getText().toString());
        ListView list = (ListView) main.findViewById(R.id.menu_list);
        Class<?>[] screens = {ProductGridActivity.class, Skin_Chooser.class, TimerListActivity.class, Terms.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), next(main));
        }
        list.performItemClick(null, 5, 5);
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(main.getString(R.string.user_feedback_title)));
        click(main, R.id.menu_store);
        assertEquals(StoreActivity.class.getName(), next(main));
        click(main, R.id.menu_group);
        assertEquals(GroupGridActivity.class.getName(), next(main));

        View image = main.findViewById(R.id.group_image);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditGroupActivity.class.getName() + " living", edit.getComponent().getClassName() + " " + edit.getStringExtra("group_name"));
        main.onBackPressed();
        assertTrue(!main.slidingMenu.isMenuShowing());
        main.onBackPressed();
        assertEquals(main.getString(R.string.quit_app), message());
        ok();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstRunGoesFromTermsToSkinChooserToMain() throws Exception {
        BackendServer server = backend();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        Terms terms = open(first, Terms.class);
        click(terms, R.id.terms_accept);
        waitFor(terms::isFinishing);
        assertTrue(App.isTermsAccepted());
        Skin_Chooser chooser = open(terms, Skin_Chooser.class);
        click(chooser, R.id.skin_carousel);
        assertEquals("carousel", prefs().getString("skin", null));
        assertTrue(chooser.isFinishing());
        MainActivity main = open(chooser, MainActivity.class);
        waitFor(() -> tiles(main).size() == 1);
        server.stop();
    }

    @Test
    public void languageChangeRestartsSettingsAndReloadsMain() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListPreference language = (ListPreference) settings.findPreference("language_list");
        language.getOnPreferenceChangeListener().onPreferenceChange(language, "iw");
        assertEquals("עברית", language.getSummary());
        assertTrue(settings.isFinishing());
        assertEquals(SettingsActivity.class.getName(), next(settings));
        twoGroups();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), next(main));
    }

    @Test
    public void promoEmailsUnlockPremiumRemoteAndLightPremiumOnce() throws Exception {
        BackendServer server = backend();
        String[] emails = {"premium@example.com", "remote@example.com", "light@example.com", "premium@example.com"};
        for (String email : emails) {
            InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
            click(info, R.id.info_promo);
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            dialog.getInputEditText().setText(email);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ok();
        }
        assertEquals("You already used your email to get the promo version", message());
        assertTrue(App.isPremium && App.isLightPremium);
        assertEquals(App.FREE_REMOTES + 1, App.freeRemoteLimit);
        server.stop();
    }

    @Test
    public void groupsAreCreatedEditedAndDeletedWithDefaultFallback() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GroupGridActivity grid = Robolectric.buildActivity(GroupGridActivity.class).setup().get();
        AdapterView<?> tiles = (AdapterView<?>) grid.findViewById(R.id.group_grid);
        tiles.getAdapter().getView(1, null, tiles).performClick();
        assertEquals(grid.getString(R.string.group_limitation), message());
        App.unlockLightPremium();
        tiles.getAdapter().getView(1, null, tiles).performClick();
        assertEquals(6, shadowOf(grid).peekNextStartedActivityForResult().requestCode);
        EditGroupActivity create = open(grid, EditGroupActivity.class);
        ((EditText) create.findViewById(R.id.edit_group_name)).setText("Kids room");
        click(create, R.id.edit_group_default);
        click(create, R.id.edit_group_save);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        RemoteGroup kids = RemoteManager.getGroups().get(1);
        assertEquals("Kidsand123room", kids.getDisplayName());
        assertEquals(kids.getName(), RemoteManager.getDefaultGroup());
        shadowOf(grid).receiveResult(create.getIntent(), Activity.RESULT_OK, null);
        View kidsTile = tiles.getAdapter().getView(1, null, tiles);
        assertEquals("[Kids room]", titles(java.util.Collections.singletonList(kidsTile)));
        kidsTile.performLongClick();
        assertEquals(7, shadowOf(grid).peekNextStartedActivityForResult().requestCode);
        EditGroupActivity edit = open(grid, EditGroupActivity.class);
        assertEquals("Kids room", ((EditText) edit.findViewById(R.id.edit_group_name)).getText().toString());
        click(edit, R.id.edit_group_delete);
        assertEquals("my_home", RemoteManager.getDefaultGroup());
        assertEquals(1, RemoteManager.getGroups().size());
        tiles.getAdapter().getView(0, null, tiles).performClick();
        assertTrue(grid.isFinishing());
        assertEquals("my_home", RemoteManager.getGroupName());
    }

    @Test
    public void remoteRequestNeedsAllFields() throws Exception {
        RemoteRequest request = Robolectric.buildActivity(RemoteRequest.class).setup().get();
        ((EditText) request.findViewById(R.id.model)).setText("AKB123");
        click(request, R.id.send);
        assertEquals("Please fill in all of the fields", ShadowToast.getTextOfLatestToast());
        ((EditText) request.findViewById(R.id.company)).setText("LG");
        Spinner type = (Spinner) request.findViewById(R.id.spinner);
        type.getOnItemSelectedListener().onItemSelected(type, null, 1, 1);
        click(request, R.id.send);
        Intent mail = shadowOf(request).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("LG  TV"));
    }

    @Test
    public void addTileOpensPickerPastTheFreeLimit() throws Exception {
        twoGroups();
        RemoteManager.saveGroup(group("living", "1", "2", "3", "4", "5", "6"));
        MainActivity main = main("grid");
        assertTrue(MainActivity.getLoadedRemoteCount() >= App.freeRemoteLimit && !App.isPremium);
        tiles(main).get(0).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(8, add.requestCode);
        assertEquals(ProductGridActivity.class.getName(), add.intent.getComponent().getClassName());
    }

    @Test
    public void ratingPromptsCountLaunchesAndShowOnce() throws Exception {
        long threeDaysAgo = System.currentTimeMillis() - 3 * 86400000L;
        prefs().edit().putLong("launch_count", 1).putLong("date_firstlaunch", threeDaysAgo).putLong("date_firstlaunch2", threeDaysAgo).commit();
        twoGroups();
        App.isFirstRun = false;
        MainActivity main = main("grid");
        waitFor(() -> prefs().getBoolean("dontshowagain2", false));
        assertEquals(main.getString(R.string.share_promo), message());
        assertTrue(prefs().getBoolean("dontshowagain", false));
        main.showRatingPrompt(main);
        assertEquals(2, prefs().getLong("launch_count", 0));
    }
}
