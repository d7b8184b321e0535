// Stands in for androidx.room.EntityDeletionOrUpdateAdapter (obfuscated a.t.b) of room-runtime 2.2.5: binds an
// entity to its DELETE or UPDATE statement and runs it.
package a.t;

import a.v.a.f.f_2;

public abstract class b_2<T> extends n {

    public b_2(h_2 database) {
        super(database);
    }

    /** bind: binds the entity's values to the statement. */
    public abstract void d(f_2 statement, T entity);

    /** handle: deletes or updates the entity's row and returns the number of rows changed. */
    public final int e(T entity) {
        final f_2 statement = a();
        try {
            d(statement, entity);
            return statement.o();
        } finally {
            c(statement);
        }
    }
}
