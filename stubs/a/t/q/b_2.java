// Stands in for androidx.room.util.DBUtil (obfuscated a.t.q.b) of room-runtime 2.2.5.
package a.t.q;

import a.t.h_2;
import a.t.j_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

public final class b_2 {

    private b_2() {
    }

    /** query: runs the query on the database. */
    public static Cursor a(h_2 database, j_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
