// Stands in for androidx.room.EntityInsertionAdapter (obfuscated a.t.c) of room-runtime 2.2.5: binds an entity
// to its INSERT statement and runs it.
package a.t;

import a.v.a.f.f_2;

public abstract class c_2<T> extends n {

    public c_2(h_2 database) {
        super(database);
    }

    /** bind: binds the entity's values to the statement. */
    public abstract void d(f_2 statement, T entity);

    /** insertAndReturnId: inserts the entity and returns its row id. */
    public final long e(T entity) {
        final f_2 statement = a();
        try {
            d(statement, entity);
            return statement.a();
        } finally {
            c(statement);
        }
    }

    /** insert: inserts the entity. */
    public final void insert(T entity) {
        e(entity);
    }
}
