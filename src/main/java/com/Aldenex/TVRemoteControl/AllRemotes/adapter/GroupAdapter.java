package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.remote.api.client.model.RemoteGroup;

import java.util.List;

/**
 * Group tiles of the group picker, each showing its group's label.
 */
public class GroupAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
    final Context context;
    final List<RemoteGroup> groups;
    final GroupItemListener listener;

    public GroupAdapter(Context context, List<RemoteGroup> groups, GroupItemListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.remote_tile, parent, false);
        }
        RemoteGroup group = groups.get(position);
        ((TextView) view.findViewById(R.id.remote_title)).setText(group.getLabel());
        view.setTag(group);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        listener.onGroupClick((RemoteGroup) v.getTag());
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onGroupEdit((RemoteGroup) v.getTag());
        return true;
    }
}
