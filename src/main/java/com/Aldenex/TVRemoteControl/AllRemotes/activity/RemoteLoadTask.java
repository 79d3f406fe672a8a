/*
 * Loads a remote by the activity's remoteName off the main thread, keeping it in activity.remote
 * as well as returning it. Back on the main thread, a null result shows a dialog whose OK goes to
 * BrokenRemoteDialogListener. Otherwise the remote's image is loaded as a bitmap into
 * RemoteBitmapTarget, which continues the start-up.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.AsyncTask;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.RemoteData;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

class RemoteLoadTask extends AsyncTask {
    final RemoteParserActivity activity;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadRemote((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object remoteData) {
        onRemoteLoaded((RemoteData) remoteData);
    }

    RemoteLoadTask(RemoteParserActivity activity) {
        this.activity = activity;
    }

    protected RemoteData loadRemote(Void... params) {
        // activity.remote is written here on the background thread, before onRemoteLoaded reads it
        // on the main thread.
        this.activity.remote = RemoteManager.loadRemote(this.activity.remoteName);
        return this.activity.remote;
    }

    protected void onRemoteLoaded(RemoteData result) {
        super.onPostExecute(result);
        if (result == null) {
            // The dialog cannot be closed by back or by an outside tap, so the user has to press
            // OK, which deletes the remote and finishes the activity.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this.activity).content(R.string.remote_problem).positiveText(R.string.ok).cancelable(false).canceledOnTouchOutside(false).onPositive(new BrokenRemoteDialogListener(this)).show();
        } else {
            // Integer.MIN_VALUE for width and height is Glide's value for the image's original
            // size. DiskCacheStrategy.ALL keeps both the source and the transformed result on
            // disk.
            com.bumptech.glide.Glide.with(App.getAppContext()).load(this.activity.remote.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new RemoteBitmapTarget(this, Integer.MIN_VALUE, Integer.MIN_VALUE));
        }
    }
}
