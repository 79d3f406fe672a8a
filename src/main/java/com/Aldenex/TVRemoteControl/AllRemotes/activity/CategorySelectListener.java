/*
 * Filters the service point list when a category is picked from the spinner of
 * ServicePointsLoadCallback's activity. Position 0 clears the filter by passing an empty string.
 * Any other position filters by the category text at that index of the callback's categories list,
 * so position 2 uses categories.get(2). Either way the adapter gets the new list and the recycler
 * view jumps back to the top. Nothing happens while the adapter is still null.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.AdapterView;

import com.remote.api.client.model.ServicePoint;

import java.util.List;

class CategorySelectListener implements AdapterView.OnItemSelectedListener {
    final ServicePointsLoadCallback owner;

    CategorySelectListener(ServicePointsLoadCallback callback) { owner = callback; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position,
                               long id) {
        if (owner.activity.adapter != null && position != 0) {
            List<ServicePoint> filteredList = owner.activity.adapter.filter((String) owner.categories.get(position));
            owner.activity.adapter.updateList(filteredList);
            // scrolling to first position
            owner.activity.recyclerView.scrollToPosition(0);
        }
        else if (owner.activity.adapter != null && position == 0) {
            List<ServicePoint> filteredList = owner.activity.adapter.filter("");
            owner.activity.adapter.updateList(filteredList);
            owner.activity.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
