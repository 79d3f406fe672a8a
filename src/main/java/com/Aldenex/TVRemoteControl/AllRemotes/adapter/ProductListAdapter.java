/*
 * Grid adapter over a ProductList's items. getView inflates or reuses a product_item view, fills
 * in the name, starts a Glide image load and stores the item in the view's tag. The adapter is
 * itself the click listener for every tile: onClick reads the product back from the tapped view's
 * tag and reports it. The listener comes through setOnItemClickListener, which returns the adapter
 * so calls can be chained.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.bumptech.glide.Glide;
import com.remote.api.client.model.ProductItem;
import com.remote.api.client.model.ProductList;

import java.util.List;

/** Grid adapter of the coming-soon products (image and name); a tap tells the click listener. */
public class ProductListAdapter extends BaseAdapter implements View.OnClickListener {
    final List<ProductItem> items;
    /**
     * Must be set before the first tap, or onClick throws NullPointerException.
     */
    ProductClickListener listener;

    public ProductListAdapter(ProductList productList) { this.items = productList.getItems(); }

    public ProductListAdapter setOnItemClickListener(ProductClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getCount() { return this.items.size(); }

    @Override
    public Object getItem(int position) { return this.items.get(position); }

    /**
     * The position doubles as the id, so ids are not stable if the list changes.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; every field is overwritten below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false);
        ProductItem item = this.items.get(position);
        ((TextView) view.findViewById(R.id.product_name)).setText(item.getName());
        // Glide binds the load to this ImageView, so a reused view's earlier request is replaced
        // by this one.
        Glide.with(parent.getContext()).load(item.getImage()).into((ImageView) view.findViewById(R.id.product_image));
        // The tag is rewritten on every bind, so a reused view reports the item it currently
        // shows, not the one it first held.
        view.setTag(item);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        this.listener.onProductClick((ProductItem) v.getTag());
    }
}
