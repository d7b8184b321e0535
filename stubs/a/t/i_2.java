// Stands in for androidx.room.RoomOpenHelper (obfuscated a.t.i) of room-runtime 2.2.5. The app names only its
// nested Delegate (a_2) and ValidationResult (b_2); the real RoomOpenHelper drives them.
package a.t;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class i_2 {

    private i_2() {
    }

    /** RoomOpenHelper.Delegate whose createAllTables and onValidateSchema go by their short names. */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {

        public a_2(int version) {
            super(version);
        }

        /** createAllTables */
        public abstract void a(a.v.a.b_2 db);

        /** onValidateSchema */
        public abstract b_2 b(a.v.a.b_2 db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(new a.v.a.f.a_2(db));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return b(new a.v.a.f.a_2(db));
        }
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b_2 extends RoomOpenHelper.ValidationResult {

        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
