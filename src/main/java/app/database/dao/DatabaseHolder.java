package app.database.dao;

import a.t.h_2;

/**
 * Keeps one database reference, fixed at construction and never reassigned.
 */
public final class DatabaseHolder {
    public final h_2 database;

    public DatabaseHolder(h_2 database) {
        this.database = database;
    }
}
