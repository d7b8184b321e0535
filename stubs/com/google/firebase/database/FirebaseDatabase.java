// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase is not served): the database
// at the URL in the string resource firebase_database_url of the default FirebaseApp. Its tree is
// read over the REST form (<url>/<path>.json), from an http(s) or file URL.
package com.google.firebase.database;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
    }

    public static FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        Context context = app.getApplicationContext();
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        String url = id == 0 ? null : context.getString(id);
        if (TextUtils.isEmpty(url)) {
            throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
        }
        String path = Uri.parse(url).getPath();
        if (path != null && !path.isEmpty() && !path.equals("/") && !"file".equals(Uri.parse(url).getScheme())) {
            throw new DatabaseException("Specified Database URL '" + url
                    + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + path);
        }
        return new FirebaseDatabase(url);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
