/*
 * Probes a single "host:port" address with one HTTP GET to a UDAP model endpoint, off the main
 * thread. A 200 answer returns the resolved host; any other code or any exception returns null.
 * onPostExecute then stores that result on the activity and shows the found or not-found status.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.AsyncTask;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

/** Asks the "host:port" address whether an LG TV answers there; the answering host becomes the activity's TV. */
class TvSearchTask extends AsyncTask<String, Void, InetAddress> {
    final DiscoveryActivity activity;

    TvSearchTask(DiscoveryActivity activity) { this.activity = activity; }

    @Override
    protected InetAddress doInBackground(String... address) {
        try {
            int colon = address[0].lastIndexOf(':');
            // Name resolution can block on DNS, which is one reason this runs in doInBackground.
            InetAddress host = InetAddress.getByName(address[0].substring(0, colon));
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host.getHostAddress() + ":"
                    + address[0].substring(colon + 1) + "/udap/api/data?target=netrcu.model").openConnection();
            // Three-second connect and read limits keep a silent address from holding the task for
            // long.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            // Reading the response code is what actually sends the request.
            boolean found = connection.getResponseCode() == 200;
            connection.disconnect();
            return found ? host : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(InetAddress host) {
        // A null result is stored as well, so a failed probe clears any host found earlier.
        this.activity.hostAddress = host;
        this.activity.statusView.setText(host == null ? this.activity.getString(R.string.tv_not_found)
                : this.activity.getString(R.string.tv_found, host.getHostAddress()));
    }
}
