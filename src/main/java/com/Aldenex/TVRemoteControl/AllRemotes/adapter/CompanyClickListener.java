package com.Aldenex.TVRemoteControl.AllRemotes.adapter;

import com.remote.api.client.model.Company;

/**
 * Called with the brand tapped in the company grid.
 */
public interface CompanyClickListener {
    void onCompanyClick(Company company);
}
