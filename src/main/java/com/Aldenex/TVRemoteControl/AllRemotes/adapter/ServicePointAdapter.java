/*
 * RecyclerView adapter with two lists: allItems holds every loaded point, and items holds the ones
 * shown. setItems replaces both. filter only computes a subset from allItems without displaying
 * it, so showing a category takes filter followed by updateList. Each card's view is tagged with
 * its point, and the adapter is the click listener that opens that point's info dialog on the
 * activity.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.activity.ServicePointsActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.remote.api.client.model.ServicePoint;

import java.util.ArrayList;
import java.util.List;

/** List of service points (title, category, address); filter picks one category, a tap shows the point. */
public class ServicePointAdapter extends RecyclerView.Adapter<ServicePointAdapter.Holder> implements View.OnClickListener {
    /**
     * Layout inflated for every card; it must contain service_title, service_category and
     * service_address, or Holder gets null views and binding fails.
     */
    final int layoutRes;
    final ServicePointsActivity activity;
    /**
     * Source for filter; changed only by the constructor and setItems.
     */
    List<ServicePoint> allItems;
    /**
     * The list currently displayed; getItemCount and onBindViewHolder read only this one.
     */
    List<ServicePoint> items;

    public ServicePointAdapter(List<ServicePoint> items, int layoutRes, ServicePointsActivity activity) {
        // Both references start as the same list, so everything is shown at first.
        this.allItems = this.items = items;
        this.layoutRes = layoutRes;
        this.activity = activity;
    }

    public void setItems(List<ServicePoint> items) {
        this.allItems = items;
        // Shows the full new list, which drops any category filter that was shown before.
        updateList(items);
    }

    /** The points of one category; "" gives all of them. */
    public List<ServicePoint> filter(String category) {
        // The empty string returns allItems itself, not a copy; a null category throws
        // NullPointerException.
        if (category.isEmpty()) return this.allItems;
        List<ServicePoint> result = new ArrayList<>();
        for (ServicePoint point : this.allItems) {
            // Exact, case-sensitive match; points whose category is null are never included.
            if (category.equals(point.getCategory())) result.add(point);
        }
        return result;
    }

    public void updateList(List<ServicePoint> items) {
        this.items = items;
        // Every row is rebound, since the new list can differ in any position.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ServicePoint point = this.items.get(position);
        holder.title.setText(point.getTitle());
        holder.category.setText(point.getCategory());
        holder.address.setText(point.getAddress());
        // The tag carries the point to onClick, so the one shared listener knows which card was
        // tapped.
        holder.itemView.setTag(point);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() { return this.items.size(); }

    @Override
    public void onClick(View v) { DialogUtils.showServicePointInfo(this.activity, (ServicePoint) v.getTag()); }

    /** The views of one card. */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView category;
        final TextView address;

        Holder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.service_title);
            this.category = (TextView) view.findViewById(R.id.service_category);
            this.address = (TextView) view.findViewById(R.id.service_address);
        }
    }
}
