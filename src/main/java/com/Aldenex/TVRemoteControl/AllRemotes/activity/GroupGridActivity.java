package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.GroupAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.RemoteGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Group picker: a tap selects a group, a long press edits it, and the last tile creates one. The
 * groups are shown once storage may be read.
 */
public class GroupGridActivity extends AppCompatActivity {
    GridView groupGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_grid);
        groupGrid = (GridView) findViewById(R.id.group_grid);
        findViewById(R.id.group_grid_close).setOnClickListener(new CloseGroupGridListener(this));
        StoragePermissionHelper.requestStoragePermission(this);
    }

    void onStoragePermissionGranted() {
        List<RemoteGroup> groups = new ArrayList<>(RemoteManager.getGroups());
        // A group's label is its shown name; stored names keep spaces as "and123".
        for (RemoteGroup group : groups) {
            group.setLabel(group.getDisplayName() != null ? group.getDisplayName().replace("and123", " ") : group.getName());
        }
        RemoteGroup addTile = new RemoteGroup();
        addTile.setLabel("Create group");
        groups.add(addTile);
        groupGrid.setAdapter(new GroupAdapter(groups, new GroupGridItemListener(this)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A created (6) or edited or deleted (7) group shows in the grid at once.
        if ((requestCode == 6 || requestCode == 7) && resultCode == RESULT_OK) {
            onStoragePermissionGranted();
        }
    }
}
