/*
 * Posts one HandleKeyInput XML command to the TV's URL and logs the HTTP status it gets back. Any
 * exception is logged and the key is dropped, with no retry. LGRemoteParser queues one instance
 * per press on its single-thread executor.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.wifi.LG;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sends one key command to the TV over HTTP (runs off the main thread). */
class LgKeySender implements Runnable {
    final String url;
    final String key;

    LgKeySender(String url, String key) {
        this.url = url;
        this.key = key;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            // Gives up connecting after 3000 ms; no read timeout is set here.
            connection.setConnectTimeout(3000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/atom+xml");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("<?xml version=\"1.0\" encoding=\"utf-8\"?><command><name>HandleKeyInput</name><value>"
                        + this.key + "</value></command>").getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode sends the request and waits for the TV's status.
            Log.i("LGRemote", this.key + " -> " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Log.e("LGRemote", "key not sent: " + e);
        }
    }
}
