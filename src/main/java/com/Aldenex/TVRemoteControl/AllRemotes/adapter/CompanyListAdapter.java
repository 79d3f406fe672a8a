/*
 * Brand tiles built on TileAdapter: the base class inflates the tile and wires taps, while this
 * class supplies each company's name as the label and passes taps on to the listener.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import android.content.Context;

import com.remote.api.client.model.Company;
import com.remote.api.client.model.CompanyList;

/**
 * The brand tiles of the brand picker; a tap reports the brand.
 */
public class CompanyListAdapter extends TileAdapter<Company> {
    /**
     * Set only through setOnItemClickListener; a tap before it is set throws NullPointerException.
     */
    CompanyClickListener listener;

    public CompanyListAdapter(CompanyList companies) {
        super(companies.getItems());
    }

    public CompanyListAdapter setOnItemClickListener(CompanyClickListener listener) {
        this.listener = listener;
        // Returns this, so the adapter can be built and given its listener in one expression.
        return this;
    }

    @Override
    protected String label(Context context, Company company) {
        return company.getName();
    }

    @Override
    protected void onTileClick(Company company) {
        this.listener.onCompanyClick(company);
    }
}
