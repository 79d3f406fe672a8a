package com.Aldenex.TVRemoteControl.AllRemotes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's HTTP client under test: every request fails at once; the threads that asked are recorded. */
@Implements(CloseableHttpClient.class)
public class ShadowHttp {
    static final List<Thread> callers = new ArrayList<>();

    @Implementation
    protected CloseableHttpResponse execute(HttpUriRequest request) throws IOException {
        callers.add(Thread.currentThread());
        throw new IOException("offline");
    }
}
