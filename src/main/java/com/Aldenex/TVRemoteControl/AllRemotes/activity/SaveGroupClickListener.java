/*
 * Saves the group being edited when the save button is clicked, and does nothing when the name is
 * empty. Otherwise it writes an image named after the group, either the picked image or the
 * add_group_photo drawable when useDefaultImage is set. It then stores the display name and the
 * selected remotes, saves through RemoteManager, sets the group as default if checked, and
 * finishes with RESULT_OK.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ImageFileUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;

import java.util.ArrayList;

class SaveGroupClickListener implements View.OnClickListener {

    final EditGroupActivity activity;
    private final EditText nameInput;

    SaveGroupClickListener(EditGroupActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {if (!nameInput.getText().toString().equals("")) {
        if (activity.selectedImage != null) {
            // The file name uses group.getName(), not the typed display name, so a rename keeps
            // the same image file.
            String fileName = activity.group.getName() + ".png";
            ImageFileUtils.saveBitmap(fileName, activity.selectedImage);
            activity.group.setImage(fileName);


        } else if (activity.useDefaultImage) {
            String fileName = activity.group.getName() + ".png";
            ImageFileUtils.saveBitmap(fileName, BitmapFactory.decodeResource(activity.getResources(), R.drawable.add_group_photo));
            activity.group.setImage(fileName);
        }
        // Each space is stored as the literal text and123, so "Living room" becomes
        // "Livingand123room".
        activity.group.setDisplayName(nameInput.getText().toString().replace(" ", "and123"));
        // Copying into a new list keeps later changes to selectedRemotes out of the saved group.
        activity.group.setRemotes(new ArrayList<>(activity.selectedRemotes));
        RemoteManager.saveGroup(activity.group);
        if (activity.defaultGroupCheck.isChecked()) {
            RemoteManager.setDefaultGroup(activity.group.getName());
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    }
}
