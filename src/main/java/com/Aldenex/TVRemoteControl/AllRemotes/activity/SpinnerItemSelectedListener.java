/*
 * Keeps request.deviceType in step with the type spinner by storing the string form of the
 * selected item. SubmitClickListener compares this value with the first device type.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final RemoteRequest request;

    SpinnerItemSelectedListener(RemoteRequest request) {

        this.request = request;

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        request.deviceType = request.typeSpinner.getItemAtPosition(position).toString();

    }

    /**
     * When nothing is selected, deviceType keeps its previous value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
