/*
 * Builds the main screen's remote list once the saved remotes are known. The background step finds
 * where a newly added remote sits in the activity's list. The UI step attaches either a carousel
 * pager or a grid with its tap listener, and picks the starting page. It then shows a first-run
 * hint or the rating prompt, and refreshes the sliding menu. The task reads the activity's shared
 * fields remotes and addedRemoteId, and clears addedRemoteId after use.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.AsyncTask;
import android.view.View;

import co.mobiwise.materialintro.view.MaterialIntroView;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.SlidingMenuFragment;
import com.Aldenex.TVRemoteControl.AllRemotes.menu.CarouselTransformer;
import com.Aldenex.TVRemoteControl.AllRemotes.menu.RemoteAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.menu.RemoteRepository;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ScreenUtils;
import com.remote.api.client.model.Remote;

import java.util.HashSet;

class RemoteListSetupTask extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;
    final HashSet remotes;
    final String layoutType;
    /**
     * Index of the added remote in activity.remotes, written in doInBackground and read in
     * onPostExecute; it stays 0 if no id matches.
     */
    int selectedIndex = 0;

    RemoteListSetupTask(MainActivity activity, HashSet remotes, String layoutType) {
        this.activity = activity;
        this.remotes = remotes;
        this.layoutType = layoutType;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        activity.progressBar.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);

        // With no remotes neither adapter is set, and a layout type other than carousel or grid
        // also leaves the view without one.
        if (activity.remotes.size() > 0 ) {

            if (layoutType.equals("carousel")) {
                activity.remoteRepository = new RemoteRepository(activity, activity.viewPager, activity.remotes).setRemoteListener(new RemoteItemListener(this));

                activity.viewPager.setAdapter(activity.remoteRepository);
                activity.viewPager.setOnPageChangeListener(activity.remoteRepository);
                activity.viewPager.setPageTransformer(true, new CarouselTransformer());
                // A negative margin of half the screen width makes pages overlap: -540 pixels on a
                // 1080-pixel-wide screen.
                activity.viewPager.setPageMargin((int) (-ScreenUtils.getScreenWidth() / 2f));


                // Without a newly added remote the pager returns to the saved position, or to page
                // 1 when the saved value is -1.
                if (activity.addedRemoteId == null) {
                    if (RemoteManager.getSavedPosition() != -1) {
                        activity.viewPager.setCurrentItem(RemoteManager.getSavedPosition());
                    }
                    else {
                        activity.viewPager.setCurrentItem(1);
                    }
                }
                else {
                    // The id is cleared after use so a later run of this task starts from the
                    // saved position instead.
                    activity.viewPager.setCurrentItem(selectedIndex);
                    activity.addedRemoteId = null;
                }

            }
            else if (layoutType.equals("grid")) {
                activity.remoteAdapter = new RemoteAdapter(activity, activity.remotes);
                activity.remoteAdapter.setRemoteListener(new GridRemoteListener(this));
                activity.remoteGrid.setAdapter(activity.remoteAdapter);
            }
        }

        // The hint is a spotlight on the pager in carousel layout and a plain message otherwise.
        // Both paths clear the flag, so later runs show the second rating prompt instead.
        if (App.isFirstRun) {
            DebugLog.log("First Time:", String.valueOf(App.isFirstRun));
            if (layoutType.equals("carousel")) {
                new MaterialIntroView.Builder(activity)
                        .enableDotAnimation(true)
                        .enableIcon(false)
                        .setFocusGravity(FocusGravity.CENTER)
                        .setFocusType(Focus.MINIMUM)
                        .setDelayMillis(500)
                        .enableFadeAnimation(true)
                        .performClick(true)
                        .setTargetPadding(20)
                        .setInfoText(activity.getResources().getString(R.string.first_run_wizard))
                        .setTarget(activity.findViewById(R.id.myviewpager))
                        .setUsageId("intro_card")
                        .show();

                App.isFirstRun = false;
            }
            else {
                DialogUtils.showMessage(activity, activity.getBaseContext().getResources().getString(R.string.first_run_wizard));
                App.isFirstRun = false;
            }
        }
        else {
            activity.showSecondRatingPrompt(activity);
        }

        // The sliding menu is refreshed only if its fragment is attached to this activity.
        SlidingMenuFragment frag = (SlidingMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.slidingmenu);
        if (frag != null) {
            frag.refresh();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The loop does nothing unless addedRemoteId is set; without a match selectedIndex keeps
        // its previous value.
        for (Remote remote : (HashSet<Remote>) remotes) {
            if (activity.addedRemoteId != null) {
                if (remote.getId().equals(activity.addedRemoteId)) {
                    // The page of the added remote: its place in the list after the placeholder.
                    selectedIndex = activity.remotes.indexOf(remote);
                }
            }
        }

        return null;
    }
}
