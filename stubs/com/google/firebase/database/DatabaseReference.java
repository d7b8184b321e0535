// Stand-in for com.google.firebase.database.DatabaseReference (Firebase is not served): a path in the
// database; a single value event fetches <database url><path>.json off the main thread and hands the
// parsed tree (onDataChange) or the failure (onCancelled) to the listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {

    private final String databaseUrl;
    private final String path;

    DatabaseReference(String databaseUrl, String path) {
        this.databaseUrl = databaseUrl;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Removes only leading and trailing slashes and accepts any characters, whereas the
        // Firebase SDK throws a DatabaseException for a path containing '.', '#', '$', '[' or ']'.
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(databaseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        // Each call makes one REST fetch on a new thread, and a network error or timeout goes to
        // onCancelled; the Firebase SDK instead keeps a persistent connection and waits for it
        // before answering.
        new Thread(() -> {
            DataSnapshot snapshot = null;
            DatabaseError error;
            try {
                URLConnection connection = new URL(databaseUrl + path + ".json").openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection instanceof HttpURLConnection
                        && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                    error = new DatabaseError();
                } else {
                    JsonElement tree = JsonParser.parseString(read(connection.getInputStream()));
                    snapshot = new DataSnapshot(key, tree == null ? JsonNull.INSTANCE : tree);
                    error = null;
                }
            } catch (Exception e) {
                error = new DatabaseError();
            }
            final DataSnapshot result = snapshot;
            final DatabaseError failure = error;
            mainHandler.post(() -> {
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(result);
                }
            });
        }, "firebase-database").start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
