// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (obfuscated a.v.a.f.a): its field c is
// the real androidx.sqlite 2.1.0 database the app runs its schema SQL on.
package a.v.a.f;

import a.v.a.b_2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 implements b_2 {
    public final SupportSQLiteDatabase c;

    public a_2(SupportSQLiteDatabase c) {
        this.c = c;
    }

    @Override
    public SupportSQLiteDatabase a() {
        return c;
    }
}
