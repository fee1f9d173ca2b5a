package com.zalralor;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/* Client of the remote API: GETs common.FAdomain followed by the query, gives back the body (null when it fails) */
public class APICall {
    private static final String TAG = "APICall";

    /* patient: settings and suggestion calls may wait; the type-ahead ones give way quickly to the next keystroke */
    public String CallAPI(String query, Context context, boolean patient) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(common.getFAdomain() + query.replace(" ", "%20")).openConnection();
            int timeout = patient ? 15000 : 5000;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                Log.d(TAG, query + ": HTTP " + status);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.d(TAG, query + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
