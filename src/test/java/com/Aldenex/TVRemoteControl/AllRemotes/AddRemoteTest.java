/*
 * Drives the add-remote flow end to end under Robolectric against a local HTTP backend that is
 * started before each test and stopped after it. Each step clicks a tile in one picker and builds
 * the next activity from the intent that picker started. The test then confirms the model's dialog
 * and hands every finished screen's result back to its caller in reverse order, so remote_id
 * reaches the screen that began the chain. The static helpers tap, giveBack and waitFor are
 * shared: MainShellTest imports waitFor.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import static com.Aldenex.TVRemoteControl.AllRemotes.MainShellTest.open;
import static com.Aldenex.TVRemoteControl.AllRemotes.MainShellTest.tiles;
import static com.Aldenex.TVRemoteControl.AllRemotes.MainShellTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.CompanyGridActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.CountriesActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.ProductGridActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteGridActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a remote against the backend stand-in: from the main screen's add tile, product, (country,) brand, model,
 * confirm; the remote's remote_id travels back and the main grid shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AddRemoteTest {
    /**
     * Assigned before each test. failedDownloadKeepsTheModelList stops it partway through, and
     * stopBackend still calls stop on it afterwards.
     */
    BackendServer server;

    @Before
    public void startBackend() {
        // MainShellTest.backend starts the server on port 0 and writes the port it reports into
        // the api_base_url preference, so activities built afterwards reach this server.
        server = MainShellTest.backend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The carousel turns to each added remote; the cable box then opens with its TV pairing intro. */
    @Test
    public void mainScreenAddsATvAndACableRemoteChosenViaItsCountry() throws Exception {
        // With terms already accepted, MainActivity shows its tiles instead of starting the terms
        // screen first, as it does in MainShellTest's first-run test.
        MainShellTest.prefs().edit().putBoolean("terms_accepted", true).putString("skin", "carousel").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = (ViewPager) main.get().findViewById(R.id.myviewpager);
        // The TV path passes null for the country, so addRemote goes from products straight to
        // brands. The product grid hands back remote_id 102.
        assertEquals("102", addRemote(main, R.string.television, null, "Samsung", "Samsung UE55MU7000"));
        // Pager page 1 is the first added remote, because page 0 is the add tile.
        waitFor(() -> pager.getCurrentItem() == 1);
        // The cable receiver path goes through the country picker before the brands and yields
        // remote_id 201.
        assertEquals("201", addRemote(main, R.string.cable_receiver, "Israel", "Humax", "Humax HDR-1000S"));
        // The tiles list the add tile, then the remotes in the order they were added, and the
        // pager has moved to page 2, the cable box.
        waitFor(() -> titles(tiles(main.get())).equals("[Add remote, Samsung UE55MU7000, Humax HDR-1000S]") && pager.getCurrentItem() == 2);
        assertEquals("Remote added", MainShellTest.snackbar(main.get()));
        tiles(main.get()).get(2).performClick();
        // Building the activity from the intent that the tile click started gives it the same
        // extras the app sent.
        Activity cable = Robolectric.buildActivity(RemoteParserActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ViewGroup decor = (ViewGroup) cable.getWindow().getDecorView();
        waitFor(() -> RemoteScreenTest.view(cable) != null);
        // Two seconds of looper time let delayed posts run. After that, the last child added to
        // the window's decor view should be the TV pairing intro text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(cable.getString(R.string.pairing_tv_wiz), ((TextView) decor.getChildAt(decor.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void unknownOrEmptyRemoteListShowsNoRemotes() throws Exception {
        // Two passes: an unknown company id and company 1, whose aircon list is empty. Both must
        // end with the no_remotes toast.
        for (String company : new String[]{"{\"id\":\"99\",\"name\":\"Nobody\"}", "{\"id\":\"1\",\"name\":\"Samsung\"}"}) {
            // The toast count is taken before the grid is built, so the wait notices a new toast
            // even though the previous pass already showed the same text.
            int toasts = ShadowToast.shownToastCount();
            RemoteGridActivity remotes = remoteGrid("aircon", company);
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(remotes.getString(R.string.no_remotes), ShadowToast.getTextOfLatestToast());
            // The progress view must be hidden once the empty answer is handled, and back must
            // still close the screen.
            assertEquals(View.GONE, remotes.findViewById(R.id.progress).getVisibility());
            remotes.onBackPressed();
            assertTrue(remotes.isFinishing());
        }
    }

    /** The backend gone when a model is confirmed: the list stays, its progress hides and back leaves it. */
    @Test
    public void failedDownloadKeepsTheModelList() throws Exception {
        RemoteGridActivity remotes = remoteGrid("tv", "{\"id\":\"1\",\"name\":\"Samsung\"}");
        tap(remotes, R.id.remote_grid, "Samsung UE55MU7000");
        // The server stops after the confirm dialog is open but before it is accepted, so only the
        // download fails while the model list is already loaded.
        server.stop();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before the wait starts polling the progress view.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> remotes.findViewById(R.id.progress).getVisibility() == View.GONE);
        remotes.onBackPressed();
        assertTrue(remotes.isFinishing());
    }

    @Test
    public void pairingRequestsAskToPairAndReturnTheRemote() throws Exception {
        // Each row holds the request code, the product, the brand label, the model label and the
        // expected remote_id. Starting the brand grid directly with these codes makes the confirm
        // dialog ask do_you_want_to_pair rather than download_remote.
        String[][] cases = {{"8", "tv", "LG", "LG 42LB5600", "103"}, {"9", "receiver", "Yamaha", "Yamaha RX-V373", "401"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyGridActivity.class)
                    .putExtra("request_code", Integer.parseInt(c[0])).putExtra("product_name", c[1]);
            CompanyGridActivity companies = Robolectric.buildActivity(CompanyGridActivity.class, intent).setup().get();
            tap(companies, R.id.company_grid, c[2]);
            RemoteGridActivity remotes = download(open(companies, RemoteGridActivity.class), c[3], R.string.do_you_want_to_pair);
            // The brand grid receives the model grid's result and is then expected to finish,
            // carrying the remote_id in its own result intent.
            giveBack(companies, remotes);
            assertTrue(companies.isFinishing());
            assertEquals(c[4], shadowOf(companies).getResultIntent().getStringExtra("remote_id"));
        }
    }

    @Test
    public void airconProgressMaximumCountsKeyGroupItems() throws Exception {
        // Company 5's aircon model is downloaded so that the progress dialog's maximum can be read
        // from the latest dialog.
        download(remoteGrid("aircon", "{\"id\":\"5\",\"name\":\"Electra\"}"), "Electra Platinum Inverter", R.string.download_remote);
        // 3 keys + 2 + key groups of 3 and 4 items
        assertEquals(12, ((MaterialDialog) ShadowDialog.getLatestDialog()).getMaxProgress());
    }

    /** Walks from the main screen's add tile through the pickers and back; returns the remote_id the product grid hands it. */
    String addRemote(ActivityController<MainActivity> main, int product, String country, String brand, String model) throws Exception {
        // Tile 0 is the add tile in either skin.
        tiles(main.get()).get(0).performClick();
        // Main is paused while the pickers are in front and resumed only after every result has
        // been delivered, so it gets the same lifecycle order as a real back-stack return.
        main.pause();
        // chain records the screens in start order: main, products, optional countries, brands,
        // models.
        List<Activity> chain = new ArrayList<>();
        chain.add(main.get());
        chain.add(open(main.get(), ProductGridActivity.class));
        tap(chain.get(1), R.id.product_grid, chain.get(1).getString(product));
        if (country != null) {
            chain.add(open(chain.get(1), CountriesActivity.class));
            tap(chain.get(2), R.id.country_grid, country);
        }
        // The brand grid is started by whichever screen came last: the country picker when one was
        // used, otherwise the product grid.
        CompanyGridActivity companies = open(chain.get(chain.size() - 1), CompanyGridActivity.class);
        chain.add(companies);
        tap(companies, R.id.company_grid, brand);
        chain.add(download(open(companies, RemoteGridActivity.class), model, R.string.download_remote));
        // Walks back from the model grid. For example, with a country the chain has 5 screens: i =
        // 4 hands the models' result to the brands, and so on down to i = 1, which hands the
        // products' result to main. Every caller except main must be finishing after it receives
        // its result.
        for (int i = chain.size() - 1; i > 0; i--) {
            giveBack(chain.get(i - 1), chain.get(i));
            assertTrue(i == 1 || chain.get(i - 1).isFinishing());
        }
        main.resume();
        // The product grid's own result intent, set when it finished, carries the remote_id
        // returned to main.
        return shadowOf(chain.get(1)).getResultIntent().getStringExtra("remote_id");
    }

    RemoteGridActivity remoteGrid(String product, String company) {
        // Opens the model grid directly, bypassing the pickers. company_name carries the company
        // as a JSON object string with id and name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteGridActivity.class)
                .putExtra("product_name", product).putExtra("company_name", company);
        return Robolectric.buildActivity(RemoteGridActivity.class, intent).setup().get();
    }

    /** Taps the model, checks the question, confirms, and waits until the remote is saved and the screen closes. */
    RemoteGridActivity download(RemoteGridActivity remotes, String model, int question) throws Exception {
        tap(remotes, R.id.remote_grid, model);
        // The model tap opens an AlertDialog, which becomes the latest dialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question distinguishes a normal download from a pairing request.
        assertEquals(remotes.getString(question), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The grid finishes itself only after the download, and must do so with RESULT_OK.
        waitFor(remotes::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(remotes).getResultCode());
        return remotes;
    }

    /** Hands the finished screen's result to the screen that started it. */
    static void giveBack(Activity caller, Activity done) {
        // Robolectric's receiveResult matches the caller's request by the child's intent and calls
        // the caller's onActivityResult with the child's result code and data.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    static void tap(Activity activity, int gridId, String label) throws Exception {
        GridView grid = (GridView) activity.findViewById(gridId);
        // The adapter is set only after the list has loaded in the background, so the wait polls
        // for it.
        waitFor(() -> grid.getAdapter() != null);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh tile for each position, so the
            // label check reads that position's own text.
            View tile = grid.getAdapter().getView(i, null, grid);
            if (((TextView) tile.findViewById(R.id.picker_text)).getText().toString().equals(label)) {
                // The model grid reacts through its item click listener, while the other grids'
                // tiles handle clicks themselves, so each needs a different kind of click.
                if (gridId == R.id.remote_grid) {
                    grid.performItemClick(tile, i, i);
                } else {
                    tile.performClick();
                }
                // Runs the click's posted work, such as starting the next activity or showing a
                // dialog, before the caller inspects it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No tile carries the label, so the test stops here rather than continuing on the wrong
        // screen.
        fail("no tile " + label);
    }

    /** Runs the main looper until the condition holds (background HTTP, AsyncTasks and image loads post to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 rounds of 20 ms give background work about 30 seconds. Each round first runs
        // whatever the background threads have posted to the main looper.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that never held fails the test instead
        // of passing silently.
        assertTrue(condition.getAsBoolean());
    }
}
