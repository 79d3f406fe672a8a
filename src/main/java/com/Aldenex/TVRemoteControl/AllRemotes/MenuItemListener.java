/*
 * Routes taps on the main sliding menu, given by index, to screens or actions of the main
 * activity. Most entries start an activity and then re-enable menu touch on the activity. The
 * adding entry is gated by the free-remote limit, and the meaning of indices 5 and 6 depends on
 * whether the stored country code is "IL".
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.content.Intent;
import android.support.design.widget.Snackbar;

import com.Aldenex.TVRemoteControl.AllRemotes.menu.OnMenuItemListener;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.ProductGridActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.ServiceMapActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.SettingsActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.Skin_Chooser;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.Terms;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.TimerListActivity;

class MenuItemListener implements OnMenuItemListener {

    final SlidingMenuFragment fragment;
    final MainActivity activity;


    MenuItemListener(SlidingMenuFragment fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(int index) {
        switch (index) {
            case 0:
                // All three conditions must hold to block: not premium, limit enforcement switched
                // on, and loaded remotes at or above the free limit. For example, with a limit of
                // 3, a fourth remote is refused when 3 are already loaded.
                if (!App.isPremium && MainActivity.getLoadedRemoteCount() >= App.freeRemoteLimit && App.limitEnabled) {
                    // Instead of opening the product grid, a snackbar offers a shortcut to the
                    // store through StoreClickListener.
                    Snackbar.make(activity.findViewById(R.id.snackbarPosition), R.string.free_limit_reached, Snackbar.LENGTH_LONG).setAction(R.string.store, new StoreClickListener(this)).show();
                    activity.setMenuTouchEnabled(true);
                    break;
                }
                fragment.startActivity(new Intent(fragment.getActivity(), ProductGridActivity.class));
                activity.setMenuTouchEnabled(true);
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.getActivity(), Skin_Chooser.class));
                activity.setMenuTouchEnabled(true);
                break;
            case 2: // Timers
                // Unlike the other entries, the timer entry leaves the menu open.
                fragment.startActivity(new Intent(fragment.getActivity(), TimerListActivity.class));
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.getActivity(), Terms.class));
                activity.setMenuTouchEnabled(true);
                break;
            case 4:
                fragment.startActivity(new Intent(fragment.getActivity(), SettingsActivity.class));
                activity.setMenuTouchEnabled(true);
                break;
            case 5:
                // For "IL" an extra map entry occupies index 5 and support moves to index 6;
                // elsewhere support is at index 5 and index 6 does nothing. In the "IL" case, menu
                // touch is not re-enabled after opening the map.
                if (App.countryCode.toUpperCase().equals("IL")) {
                    fragment.startActivity(new Intent(fragment.getActivity(), ServiceMapActivity.class));
                } else {
                    ((MainActivity)fragment.getActivity()).openSupport();
                    activity.setMenuTouchEnabled(true);
                }
                break;
            case 6:
                if (App.countryCode.toUpperCase().equals("IL")) {
                    ((MainActivity)fragment.getActivity()).openSupport();
                    activity.setMenuTouchEnabled(true);
                }
                break;
        }
    }
}
