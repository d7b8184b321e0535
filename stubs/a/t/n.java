// Stands in for androidx.room.SharedSQLiteStatement (obfuscated a.t.n) of room-runtime 2.2.5: one statement
// compiled by the real RoomDatabase and shared between callers. The lock flag `a` and the shared statement `c`
// are fields because the app's DAO code releases the statement by hand.
package a.t;

import a.v.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class n {
    /** True while the shared statement is handed out. */
    public final AtomicBoolean a = new AtomicBoolean(false);

    /** The shared statement, compiled on first use. */
    public volatile f_2 c;

    private final h_2 database;

    public n(h_2 database) {
        this.database = database;
    }

    /** createQuery: the statement's SQL. */
    public abstract String b();

    /** acquire: the shared statement when it is free, else a statement of its own. */
    public f_2 a() {
        database.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = compile();
            }
            return c;
        }
        return compile();
    }

    /** release: frees the shared statement for the next acquire. */
    public void c(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    private f_2 compile() {
        return new f_2(database.compileStatement(b()));
    }
}
