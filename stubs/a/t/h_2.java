// Stands in for androidx.room.RoomDatabase as the app's DAO code names it (obfuscated a.t.h): the real
// room-runtime 2.2.5 RoomDatabase with its transaction calls under their short names.
package a.t;

import androidx.room.RoomDatabase;

public abstract class h_2 extends RoomDatabase {

    /** assertNotSuspendingTransaction */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    public void c() {
        beginTransaction();
    }

    /** endTransaction */
    public void e() {
        endTransaction();
    }

    /** setTransactionSuccessful */
    public void i() {
        setTransactionSuccessful();
    }
}
