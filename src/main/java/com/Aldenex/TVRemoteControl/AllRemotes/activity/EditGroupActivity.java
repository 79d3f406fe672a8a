package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ImageFileUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.RemoteGroup;

import java.util.Collection;

/**
 * Creates a group, or edits the one named by the "group_name" extra: its name, photo (camera or
 * album), default flag; an existing group can also be deleted.
 */
public class EditGroupActivity extends CameraEmailBaseActivity {
    RemoteGroup group;
    Bitmap selectedImage;
    boolean useDefaultImage;
    Collection selectedRemotes;
    CheckBox defaultGroupCheck;
    ImageView groupImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        EditText nameInput = (EditText) findViewById(R.id.edit_group_name);
        defaultGroupCheck = (CheckBox) findViewById(R.id.edit_group_default);
        groupImage = (ImageView) findViewById(R.id.edit_group_image);
        String name = getIntent().getStringExtra("group_name");
        if (name != null) {
            group = RemoteManager.getGroup(name);
            nameInput.setText(group.getDisplayName() != null ? group.getDisplayName().replace("and123", " ") : name);
            defaultGroupCheck.setChecked(name.equals(RemoteManager.getDefaultGroup()));
            // The stored picture replaces the placeholder; a group without one keeps it.
            Bitmap picture = ImageFileUtils.loadBitmap(group.getImage());
            if (picture != null) {
                groupImage.setImageBitmap(picture);
            }
        } else {
            // A new group gets a fixed key; the typed name is its display name.
            group = new RemoteGroup();
            group.setName("group" + System.currentTimeMillis());
            useDefaultImage = true;
            findViewById(R.id.edit_group_delete).setVisibility(View.GONE);
        }
        selectedRemotes = group.getRemotes();
        findViewById(R.id.edit_group_close).setOnClickListener(new CloseEditGroupListener(this));
        findViewById(R.id.edit_group_cancel).setOnClickListener(new EditGroupCloseListener(this));
        groupImage.setOnClickListener(new EditGroupShowListener(this));
        findViewById(R.id.edit_group_save).setOnClickListener(new SaveGroupClickListener(this, nameInput));
        findViewById(R.id.edit_group_delete).setOnClickListener(new EditGroupSaveListener(this));
    }

    /**
     * Offers the camera or the album for the group's photo.
     */
    void showGroupDialog() {
        pickPhotoFromAlbum();
    }

    @Override
    public void processPhoto(Bitmap bitmap) {
        selectedImage = bitmap;
        groupImage.setImageBitmap(bitmap);
    }
}
