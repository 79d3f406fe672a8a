/*
 * Carries out the options menu of an open remote: floating head, home-screen shortcut, delete,
 * record and show. On Android 6.0 (API 23, M) the floating-head entry is not offered, so every
 * later option index is one lower there. The two switches must be kept in step with the menu each
 * version displays.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.Aldenex.TVRemoteControl.AllRemotes.menu.OnMenuItemListener;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.RemoteParserActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.facebook.appevents.AppEventsLogger;

class RemoteOptionsListener implements OnMenuItemListener {

    final SlidingMenuZoomedFragment fragment;
    final RemoteParserActivity activity;

    RemoteOptionsListener(SlidingMenuZoomedFragment fragment, RemoteParserActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(int option) {
        // Example: option 2 means Delete on other versions, but on API 23 it means start
        // recording.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
            switch (option) {
                case 0:
                    // The chat-head service reads the remote to display from the "Name" and
                    // "Group" extras.
                    Intent svc = new Intent(fragment.getActivity(), ChatHeadService.class);
                    svc.putExtra("Name", activity.getRemoteName());
                    svc.putExtra("Group", activity.getGroupName());

                    // startService is called on each selection, so the service receives one start
                    // request per chosen head.
                    fragment.getActivity().startService(svc);

                    activity.setMenuEnabled(true);

                    break;
                case 1:
                    // Unlike the other options, creating a shortcut does not re-enable the menu.
                    activity.createShortcut();

                    break;
                case 2: //Delete
                    // The remote is deleted before the analytics event and before the screen
                    // closes, so the event still reports its name.
                    RemoteManager.deleteRemote(activity.getRemoteName(), activity.getGroupName());

                    //MARK: Remote delete

                    Bundle params = new Bundle();
                    params.putString("fb_content_id", activity.getRemoteName());

                    AppEventsLogger.newLogger(fragment.getActivity()).logEvent("Deleted", params);

                    // The result code is set before finish so that the calling screen receives it
                    // when this one closes.
                    fragment.getActivity().setResult(123);
                    fragment.getActivity().finish();

                    activity.setMenuEnabled(true);

                    break;
                case 3:
                    ((RemoteParserActivity)fragment.getActivity()).startRecording();

                    activity.setMenuEnabled(true);
                    break;
                case 4:
                    activity.showRemote(activity.getRemoteName());

                    activity.setMenuEnabled(true);
                    break;
            }
        } else {
            switch (option) {
                case 0:
                    activity.createShortcut();

                    break;
                case 1: //Delete
                    RemoteManager.deleteRemote(activity.getRemoteName(), activity.getGroupName());

                    //MARK: Remote delete

                    Bundle params = new Bundle();
                    params.putString("fb_content_id", activity.getRemoteName());

                    AppEventsLogger.newLogger(fragment.getActivity()).logEvent("Deleted", params);

                    fragment.getActivity().setResult(123);
                    fragment.getActivity().finish();

                    activity.setMenuEnabled(true);

                    break;
                case 2:
                    ((RemoteParserActivity)fragment.getActivity()).startRecording();

                    activity.setMenuEnabled(true);
                    break;
                case 3:
                    activity.showRemote(activity.getRemoteName());

                    activity.setMenuEnabled(true);
                    break;
            }
        }
    }

}
