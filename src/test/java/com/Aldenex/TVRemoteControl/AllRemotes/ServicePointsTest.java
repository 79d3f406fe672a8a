/*
 * Runs each test against a local HTTP backend with the country code set to il, opening screens
 * through StoreTest.start and polling with waitFor until data loaded in the background has reached
 * the views. The map test counts marker views inside the map fragment and follows a marker click
 * and the list button. The list test drives the category spinner by calling its listener directly
 * and counts rows in the RecyclerView. The TV test starts a local TV server on a free port, stores
 * its address in prefs, connects through discovery and checks which keys the server received.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import static com.Aldenex.TVRemoteControl.AllRemotes.AddRemoteTest.waitFor;
import static com.Aldenex.TVRemoteControl.AllRemotes.MainShellTest.prefs;
import static com.Aldenex.TVRemoteControl.AllRemotes.StoreTest.start;
import static com.Aldenex.TVRemoteControl.AllRemotes.StoreTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.DiscoveryActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.ProductGridActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.ServiceMapActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.ServicePointsActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.coming_soon;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.Aldenex.TVRemoteControl.AllRemotes.wifi.LG.LGRemoteParser;

import backend.BackendServer;
import lgtv.LgTvStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Service points (map and list), coming-soon products and the LG Wi-Fi TV, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ServicePointsTest {
    BackendServer server;

    @Before
    public void setUp() {
        server = MainShellTest.backend();
        // Set before any screen starts so the country is in place when they load.
        App.countryCode = "il";
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void mapHasAMarkerPerPointAndAClickShowsThePoint() throws Exception {
        ServiceMapActivity map = start(ServiceMapActivity.class);
        waitFor(() -> map.findViewById(R.id.progressBarMap).getVisibility() == View.GONE);
        ViewGroup markers = (ViewGroup) map.getFragmentManager().findFragmentById(R.id.service_map).getView();
        // One marker view per service point served, three in all.
        assertEquals(3, markers.getChildCount());
        // The marker at index 2 belongs to the point named Cool Air Lab.
        markers.getChildAt(2).performClick();
        assertEquals("Cool Air Lab", shadowOf(map).getNextStartedActivity().getStringExtra("name"));
        // The list button leaves the map for ServicePointsActivity.
        map.findViewById(R.id.service_list).performClick();
        assertEquals(ServicePointsActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listFiltersByCategoryAndAllShowsEveryPoint() throws Exception {
        Spinner spinner = listSpinner();
        assertEquals(3, points(spinner));
        // The position is looked up by the adapter's label, so the test does not depend on the
        // category order.
        select(spinner, ((ArrayAdapter) spinner.getAdapter()).getPosition("cable"));
        assertEquals(1, points(spinner));
        // Position 0 is the entry that shows every point again.
        select(spinner, 0);
        assertEquals(3, points(spinner));
    }

    @Test
    public void comingSoonOpensFromTheProductPickerAndPreviewsATappedProduct() throws Exception {
        ProductGridActivity picker = start(ProductGridActivity.class);
        AddRemoteTest.tap(picker, R.id.product_grid, picker.getString(R.string.coming_soon));
        coming_soon soon = MainShellTest.open(picker, coming_soon.class);
        GridView grid = (GridView) soon.findViewById(R.id.comingsoon_grid);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(soon).getNextStartedActivity()).setup().get();
        assertEquals("Projector", text(preview, R.id.preview_name));
        preview.findViewById(R.id.preview_done).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void lgTvIsFoundNamedAndGetsThePressedKeysInOrder() throws Exception {
        // Port 0 lets the system pick a free port, read back with getPort.
        LgTvStandIn tv = LgTvStandIn.start(0);
        prefs().edit().putString("lg_tv_address", "localhost:" + tv.getPort()).commit();
        DiscoveryActivity discovery = start(DiscoveryActivity.class);
        waitFor(() -> text(discovery, R.id.discovery_status).equals(discovery.getString(R.string.tv_found, "127.0.0.1")));
        discovery.findViewById(R.id.discovery_connect).performClick();
        // A connect while the name field is empty must not store a name for the address.
        assertNull(RemoteManager.getRemoteName("127.0.0.1"));
        ((EditText) discovery.findViewById(R.id.tv_name_input)).setText("Living room");
        discovery.findViewById(R.id.discovery_connect).performClick();
        // The activity finishes asynchronously after the named connect.
        waitFor(discovery::isFinishing);
        Intent intent = shadowOf(discovery).getNextStartedActivity();
        LGRemoteParser remote = Robolectric.buildActivity(LGRemoteParser.class, intent).setup().get();
        assertEquals("Living room", text(remote, R.id.lg_tv_name));
        for (String key : new String[]{"vol_up", "mute", "ch_down", "home"}) {
            // Keys are found by tag inside lg_buttons.
            remote.findViewById(R.id.lg_buttons).findViewWithTag(key).performClick();
        }
        // Waits for all four commands to arrive; only then is their order checked.
        waitFor(() -> tv.getCommands().size() == 4);
        assertEquals("[vol_up, mute, ch_down, home]", tv.getCommands().toString());
        tv.stop();
    }

    static Spinner listSpinner() throws Exception {
        Spinner spinner = (Spinner) start(ServicePointsActivity.class).findViewById(R.id.category_spinner);
        waitFor(() -> spinner.getVisibility() == View.VISIBLE);
        return spinner;
    }

    static int points(Spinner spinner) {
        // The list is looked up through the spinner's parent, so both must share that parent.
        return ((RecyclerView) ((View) spinner.getParent()).findViewById(R.id.service_points_list)).getAdapter().getItemCount();
    }

    static void select(Spinner spinner, int position) {
        // Calls the listener directly rather than setSelection, so the filter applies at once; the
        // view is null and the id equals the position.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }
}
