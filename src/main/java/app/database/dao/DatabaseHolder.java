/*
 * Holds one RoomDatabase reference, set once by the constructor and never changed.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

public final class DatabaseHolder {
    public final RoomDatabase database;

    public DatabaseHolder(RoomDatabase database) {
        this.database = database;
    }
}
