// Stands in for androidx.sqlite.db.SupportSQLiteDatabase (obfuscated a.v.a.b) where the app's schema callback
// takes it: the handle the open-helper delegate passes, holding the real androidx.sqlite 2.1.0 database.
package a.v.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface b_2 {

    /** The real database. */
    SupportSQLiteDatabase a();
}
