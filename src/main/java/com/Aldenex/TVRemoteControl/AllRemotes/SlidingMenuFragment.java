/*
 * Builds the menu rows from string resources and adds a service-points row only for an IL country
 * code. Each tapped row's position goes straight to a MenuItemListener that holds this fragment
 * and its MainActivity. The group label is filled on creation and again each time refresh is
 * called.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.GroupGridActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.RemoteGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu of the main screen: the current group (a tap opens the group picker), the menu rows
 * handled by MenuItemListener and the store button.
 */
public class SlidingMenuFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    MenuItemListener menuItemListener;
    TextView groupView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slidingmenu_list, container, false);
        menuItemListener = new MenuItemListener(this, (MainActivity) getActivity());
        // Rows 5 and 6 follow MenuItemListener: the service map comes before support in IL.
        List<String> rows = new ArrayList<>();
        for (int id : new int[]{R.string.add_remote, R.string.skins, R.string.timers, R.string.terms, R.string.settings}) {
            rows.add(getString(id));
        }
        // Telephony gives country codes in lower case, so the code is upper-cased before it is
        // compared; "il" matches.
        if (App.countryCode.toUpperCase().equals("IL")) {
            rows.add(getString(R.string.service_points));
        }
        rows.add(getString(R.string.support));
        ListView list = (ListView) view.findViewById(R.id.menu_list);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(this);
        groupView = (TextView) view.findViewById(R.id.menu_group);
        groupView.setOnClickListener(this);
        // This must come after the groupView lookup, because refresh writes into that view.
        refresh();
        return view;
    }

    /**
     * Shows the current group's name.
     */
    public void refresh() {
        RemoteGroup group = RemoteManager.getCurrentGroup();
        // Stored names hold "and123" in place of each space, e.g. "Livingand123Room" shows as
        // "Living Room"; with no display name the raw name is used.
        String name = group.getDisplayName() != null ? group.getDisplayName().replace("and123", " ") : group.getName();
        groupView.setText(getString(R.string.group) + ": " + name);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map to the rows in the order they were added above, so the row order and the
        // listener must change together.
        menuItemListener.onMenuItemSelected(position);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), GroupGridActivity.class));
        ((MainActivity) getActivity()).setMenuTouchEnabled(true);
    }
}
