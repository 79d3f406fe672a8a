/*
 * Supplies the two choices of an image-source picker, camera and photo album, and acts on the
 * chosen position. Position 0 opens the activity's camera. Position 1 starts a system image
 * picker, and its result comes back under request code 3.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ItemClickListener;

class GridItemClickListener implements ItemClickListener {
    final CameraEmailBaseActivity activity;

    GridItemClickListener(CameraEmailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String[] getItems(Context context) {
        return new String[]{context.getString(R.string.camera), context.getString(R.string.photo_album)};
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Positions follow the order returned by getItems. Any other position does nothing.
        if (pos == 0) {
            this.activity.openCamera();
        } else if (pos == 1) {
            // The pick intent queries MediaStore's internal image store and is wrapped in a
            // chooser titled "Select File".
            Intent photoPickerIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            photoPickerIntent.setType("image/*");
            this.activity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select File"), 3);
        }
    }
}
