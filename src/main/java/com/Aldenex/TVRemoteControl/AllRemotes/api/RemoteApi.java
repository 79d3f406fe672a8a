/*
 * Each backend call is built from a path, an optional query string and an optional JSON body, then
 * runs through fetch. The asynchronous methods go through call, which starts a new thread per
 * request and posts the parsed result to the main looper. getSdkCounter and isSdkEnabled call
 * fetch directly and block the calling thread. A non-null body turns a request into a POST;
 * otherwise it is a GET. The base URL is read from preferences again on every request, falling
 * back to the string resource.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.google.gson.Gson;
import com.remote.api.client.model.CompanyList;
import com.remote.api.client.model.CountryList;
import com.remote.api.client.model.ProductList;
import com.remote.api.client.model.PromoResponse;
import com.remote.api.client.model.RemoteData;
import com.remote.api.client.model.RemoteParser;
import com.remote.api.client.model.SdkCounter;
import com.remote.api.client.model.ServiceData;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The app's backend calls: HTTP + JSON against the address in the "api_base_url" setting, parsed into the model
 * classes on a background thread; the callback runs on the main thread and gets null when the call failed.
 */
public class RemoteApi {

    /**
     * One shared Gson instance serves every worker thread; Gson instances are thread-safe.
     */
    static final Gson gson = new Gson();

    public static void rateRemote(String remoteName, float rating, AbstractCallback cb) {
        // gson.toJson quotes and escapes the id, and the float is appended as text, so "tv1" with
        // 4.5 gives {"id":"tv1","rating":4.5}. The answer is parsed as a generic Map.
        call("rating", "{\"id\":" + gson.toJson(remoteName) + ",\"rating\":" + rating + "}", Map.class, cb);
    }

    public static void sendRating(String id, float rating, AbstractCallback cb) {
        // Same endpoint and body as rateRemote; the id simply takes the remote name's place.
        rateRemote(id, rating, cb);
    }

    public static void checkPromoEmail(String email, AbstractCallback cb) {
        call("promo" + query("email", email), null, PromoResponse.class, cb);
    }

    public static void registerPurchase(String account, String product, AbstractCallback cb) {
        // Both values go through toJson, so quotes are escaped, and a null value is written as
        // JSON null.
        call("purchase", "{\"account\":" + gson.toJson(account) + ",\"product\":" + gson.toJson(product) + "}", Map.class, cb);
    }

    public static void requestRemote(String remoteId, AbstractCallback cb) {
        // Identical to downloadRemote: the same GET with the same result type.
        downloadRemote(remoteId, cb);
    }

    public static void loadComingSoon(AbstractCallback cb) {
        call("coming-soon", null, ProductList.class, cb);
    }

    public static void loadServicePoints(String category, String country, AbstractCallback cb) {
        // With "*" and "de" the path becomes "service-points?category=*&country=de", since
        // URLEncoder leaves '*' unchanged.
        call("service-points" + query("category", category, "country", country), null, ServiceData.class, cb);
    }

    public static void loadCountries(AbstractCallback cb) {
        call("countries", null, CountryList.class, cb);
    }

    public static void loadCompanies(String product, String country, AbstractCallback cb) {
        // A null product or country is left out of the query instead of being sent as empty.
        call("companies" + query("product", product, "country", country), null, CompanyList.class, cb);
    }

    public static void loadRemotes(String product, String companyId, AbstractCallback cb) {
        call("remotes" + query("product", product, "company", companyId), null, RemoteParser.class, cb);
    }

    public static void downloadRemote(String remoteId, AbstractCallback cb) {
        call("remote" + query("id", remoteId), null, RemoteData.class, cb);
    }

    /** Synchronous: call it off the main thread. */
    public static Object getSdkCounter(String sdk) {
        // The result is a SdkCounter typed as Object, or null when the request or parsing fails.
        return fetch("sdk" + query("name", sdk), null, SdkCounter.class);
    }

    /** Synchronous: call it off the main thread. */
    public static boolean isSdkEnabled(String sdk) {
        Map answer = (Map) fetch("sdk" + query("name", sdk), null, Map.class);
        // Only a Boolean true under "enabled" counts. Gson reads JSON true into a Boolean, so a
        // missing key, the string "true" or a failed call all give false.
        return answer != null && Boolean.TRUE.equals(answer.get("enabled"));
    }

    private static void call(final String path, final String body, final Class<?> type, final AbstractCallback cb) {
        // Every request gets its own new thread; nothing limits how many run at once.
        new Thread(() -> {
            Object result = fetch(path, body, type);
            // The callback runs on the main thread even when result is null, so every onResult
            // must handle null.
            new Handler(Looper.getMainLooper()).post(() -> cb.onResult(result));
        }).start();
    }

    /** GET (or POST with a JSON body) and parse; null on any failure. */
    private static Object fetch(String path, String body, Class<?> type) {
        try {
            Context context = App.getAppContext();
            // The stored preference overrides the resource; the base must end with the separator
            // that path omits, so "…/api/" plus "countries" forms the URL.
            String base = PreferenceManager.getDefaultSharedPreferences(context).getString("api_base_url", context.getString(R.string.api_base_url));
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            // Ten seconds to connect and twenty to read; a timeout raises an exception and ends in
            // null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // Closing the output stream finishes the body before getResponseCode sends the
                // request.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // Any code other than 200, including 201 or 204, is treated as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                // An empty response body makes Gson return null, the same value a failure gives.
                return gson.fromJson(reader, type);
            }
        } catch (Exception e) {
            // Logs with the path as the message, so failures can be told apart by endpoint.
            Log.w("RemoteApi", path, e);
            return null;
        }
    }

    /** "?k=v&..." with the values URL-encoded; pairs with a null value are left out. */
    private static String query(String... pairs) {
        StringBuilder q = new StringBuilder();
        try {
            // Reads the arguments as name/value pairs, so an odd count makes pairs[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i + 1] != null) {
                    // "?" starts the first kept pair and "&" joins the rest, so (null product,
                    // "de" country) gives "?country=de"; a space is encoded as "+".
                    q.append(q.length() == 0 ? "?" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform, so this rethrow is not expected to
            // run.
            throw new RuntimeException(e);
        }
        return q.toString();
    }
}
