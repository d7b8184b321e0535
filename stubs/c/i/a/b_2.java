// Stands in for RoomAsset (com.huma.room_for_asset.RoomAsset, obfuscated c.i.a.b), which no registry here
// serves: a room-runtime 2.2.5 builder whose database is first copied from assets/databases/<name>. The
// storage directory and cursor factory of RoomAsset's signature are not used (the app passes null).
package c.i.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class b_2 {

    private b_2() {
    }

    /** databaseBuilder */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> b(Context context, Class<T> klass, String name,
                                                                      String storageDirectory,
                                                                      SQLiteDatabase.CursorFactory factory) {
        return Room.databaseBuilder(context, klass, name).createFromAsset("databases/" + name);
    }
}
