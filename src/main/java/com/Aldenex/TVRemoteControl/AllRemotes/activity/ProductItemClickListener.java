/*
 * Opens PreviewActivity for a tapped product, passing its name and image as the "name" and "image"
 * extras. The activity is started from the coming_soon screen held by the owning
 * ProductListCallback.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;

import com.Aldenex.TVRemoteControl.AllRemotes.PreviewActivity;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.ProductClickListener;
import com.remote.api.client.model.ProductItem;

class ProductItemClickListener implements ProductClickListener {
    final ProductListCallback productListCallback;

    ProductItemClickListener(ProductListCallback callback) {
        productListCallback = callback;
    }

    @Override
    public void onProductClick(ProductItem productItem) {
        // Unlike the country and company taps, this uses the activity itself as the context and
        // expects no result.
        Intent intent = new Intent(productListCallback.comingSoon, PreviewActivity.class);
        intent.putExtra("name", productItem.getName());
        intent.putExtra("image", productItem.getImage());
        productListCallback.comingSoon.startActivity(intent);
    }
}
