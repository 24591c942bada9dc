// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: an API call that sends one request with HttpURLConnection on a background thread and hands the parsed answer to its subscriber.
package com.ixrerex.core.network;

import android.content.Context;

import com.ixrerex.core.mvp.model.Subscriber;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public abstract class SimpleApiCall<T> implements ApiCall {
    protected static final String TAG = "SimpleApiCall";

    protected final Context context;
    private final ApiCall.DynamicProvider provider;
    private final Subscriber<T> subscriber;
    private int timeout = 10000;
    private String endpoint;
    private String userAgent = "";

    public SimpleApiCall(Context context, ApiCall.DynamicProvider provider, Subscriber<T> subscriber) {
        this.context = context;
        this.provider = provider;
        this.subscriber = subscriber;
    }

    public Context getContext() {
        return context;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void configure(String endpoint, String userAgent) {
        this.endpoint = endpoint;
        this.userAgent = userAgent;
    }

    public abstract String getUri();

    public abstract String getRequest() throws Exception;

    public abstract String getMethod();

    /** A response code to answer with instead of calling the server; 0 calls it. */
    public int networkErrorMock() {
        return 0;
    }

    public abstract T parseResponse(String response);

    public void responseReceived(int responseCode, long responseTime) {
    }

    /** Sends the request on a background thread. */
    public Thread execute() {
        Thread thread = new Thread(this::call, TAG);
        thread.start();
        return thread;
    }

    private void call() {
        long start = System.currentTimeMillis();
        try {
            int mock = networkErrorMock();
            if (mock != 0) {
                responseReceived(mock, 0);
                subscriber.onError(new IllegalStateException("HTTP " + mock));
                return;
            }
            String base = endpoint != null ? endpoint : provider.getEndpoint();
            HttpURLConnection connection = (HttpURLConnection) new URL(base + getUri()).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(getMethod());
            connection.setRequestProperty("User-Agent", userAgent);
            String request = getRequest();
            if (!"GET".equals(getMethod())) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            responseReceived(code, System.currentTimeMillis() - start);
            if (code / 100 != 2) {
                subscriber.onError(new IllegalStateException("HTTP " + code));
                return;
            }
            T result = parseResponse(read(connection.getInputStream()));
            if (result == null) {
                subscriber.onError(new IllegalStateException("no result"));
            } else {
                subscriber.onResult(result);
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
