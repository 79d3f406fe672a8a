package com.Aldenex.TVRemoteControl.AllRemotes;

import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.menu.OnMenuItemListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The options menu of the remote screen (RemoteParserActivity's side menu): the remote's star
 * rating and the options list (chat head, shortcut, delete, record, show; no chat head on API 23).
 */
public class SlidingMenuZoomedFragment extends Fragment implements AdapterView.OnItemClickListener {

    private OnMenuItemListener optionsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RemoteParserActivity activity = (RemoteParserActivity) getActivity();
        View view = inflater.inflate(R.layout.slidingmenuzoomed_content, container, false);

        // The stored rating is shown before the listener is set, so it is not sent again.
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.remote_rating);
        ratingBar.setRating(PreferenceManager.getDefaultSharedPreferences(activity).getFloat("rating_" + activity.getRemoteName(), 0));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, activity, ratingBar));

        List<String> options = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.remote_options)));
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            options.remove(0);
        }
        ListView list = (ListView) view.findViewById(R.id.remote_options);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener(this);
        this.optionsListener = new RemoteOptionsListener(this, activity);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.optionsListener.onMenuItemSelected(position);
    }
}
