// Stand-in for com.google.firebase.database.DatabaseException (Firebase is not served): thrown when
// the database URL is missing or is not the root of a database.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
