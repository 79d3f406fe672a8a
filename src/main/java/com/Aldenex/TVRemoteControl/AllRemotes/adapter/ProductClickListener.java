package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import com.remote.api.client.model.ProductItem;

/** Told when a coming-soon product is tapped. */
public interface ProductClickListener {
    void onProductClick(ProductItem productItem);
}
