// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteStatement (obfuscated a.v.a.f.f): its field c is
// the real androidx.sqlite 2.1.0 statement the app binds its values to.
package a.v.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement c;

    public f_2(SupportSQLiteStatement c) {
        this.c = c;
    }

    /** executeInsert */
    public long a() {
        return c.executeInsert();
    }

    /** executeUpdateDelete */
    public int o() {
        return c.executeUpdateDelete();
    }
}
