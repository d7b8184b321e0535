// Stands in for androidx.room.RoomSQLiteQuery (obfuscated a.t.j) of room-runtime 2.2.5: holds a pooled real
// RoomSQLiteQuery and hands the short-named calls on to it.
package a.t;

import androidx.room.RoomSQLiteQuery;

public final class j_2 {
    public final RoomSQLiteQuery query;

    private j_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static j_2 q(String sql, int argumentCount) {
        return new j_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindNull */
    public void x(int index) {
        query.bindNull(index);
    }

    /** bindString */
    public void y(int index, String value) {
        query.bindString(index, value);
    }

    /** release: gives the query back to the pool. */
    public void A() {
        query.release();
    }
}
