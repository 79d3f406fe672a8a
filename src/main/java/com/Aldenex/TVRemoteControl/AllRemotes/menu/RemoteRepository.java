package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.Aldenex.TVRemoteControl.AllRemotes.activity.MainActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.RemoteManager;
import com.remote.api.client.model.Remote;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen's carousel skin, one remote tile per page. The selected page is saved
 * as the position to reopen.
 */
public class RemoteRepository extends PagerAdapter implements ViewPager.OnPageChangeListener {
    final RemoteAdapter tiles;

    public RemoteRepository(MainActivity activity, ViewPager viewPager, List<Remote> remotes) {
        // A copy: a removal edits the activity's list, and the pages stay as they are until the
        // reload sets a new repository.
        this.tiles = new RemoteAdapter(activity, new ArrayList<>(remotes));
    }

    public RemoteRepository setRemoteListener(RemoteActionListener listener) {
        tiles.setRemoteListener(listener);
        return this;
    }

    @Override
    public int getCount() {
        return tiles.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = tiles.getView(position, null, container);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageSelected(int position) {
        RemoteManager.setSavedPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
