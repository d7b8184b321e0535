// Stand-in for com.google.firebase.database.DatabaseError (Firebase is not served): a read that
// failed (the app's onCancelled reads nothing of it).
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
