/*
 * Reads and writes the weight table through Room. Insert and update each run one statement inside
 * their own transaction. The date lookup and the max, min and average queries each take a pooled
 * query, read it through a cursor, and in finally close the cursor and release the query. Both
 * adapters are built once in the constructor and bind the three columns in the order their SQL
 * lists them.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.database.entity.WeightEntry;

public final class WeightDaoImpl implements WeightDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<WeightEntry> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<WeightEntry> updateAdapter;

   public WeightDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<WeightEntry>(database) {
         @Override
         public String createQuery() {
            // nullif turns an id of 0 into NULL, so an entry whose id is still 0 is inserted
            // without an explicit key value; a constraint violation aborts the statement with an
            // exception.
            return "INSERT OR ABORT INTO `weight` (`id`,`weight`,`date`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, WeightEntry entry) {
            statement.bindLong(1, entry.getId());
            statement.bindDouble(2, entry.getWeight());
            if (entry.getDate() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entry.getDate());
            }

         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<WeightEntry>(database) {
         @Override
         public String createQuery() {
            // The id is bound twice, to SET and to WHERE, so the row keeps its key; an entry whose
            // id matches no row changes nothing and raises no error.
            return "UPDATE OR ABORT `weight` SET `id` = ?,`weight` = ?,`date` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, WeightEntry entry) {
            statement.bindLong(1, entry.getId());
            statement.bindDouble(2, entry.getWeight());
            if (entry.getDate() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entry.getDate());
            }

            statement.bindLong(4, entry.getId());
         }
      };
   }

   public Float averageWeight() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select avg(weight) from weight", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         // SQL avg, max and min over an empty table give one row holding NULL, and that case
         // returns null rather than 0f. Example: weights 70 and 72 give an average of 71.0 as a
         // Float.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Float.valueOf(cursor.getFloat(0)) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }

   public WeightEntry findByDate(String date) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from weight where date=?", 1);
      // A null date binds NULL, and date=NULL is never true in SQL, so findByDate(null) always
      // returns null.
      if (date == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, date);
      }

      this.database.assertNotSuspendingTransaction();
      WeightEntry entry = null;
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         // Column positions are looked up before moving the cursor, so a result missing one of the
         // three columns throws even when no row matches.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
         int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
         // Only the first matching row is read; with no match the method returns null.
         if (cursor.moveToFirst()) {
            entry = new WeightEntry();
            entry.setId(cursor.getInt(idIndex));
            entry.setWeight(cursor.getFloat(weightIndex));
            entry.setDate(cursor.getString(dateIndex));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return entry;
   }

   public Float maxWeight() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select max(weight) from weight", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         return cursor.moveToFirst() && !cursor.isNull(0) ? Float.valueOf(cursor.getFloat(0)) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }

   public Float minWeight() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select min(weight) from weight", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         return cursor.moveToFirst() && !cursor.isNull(0) ? Float.valueOf(cursor.getFloat(0)) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }

   public long insert(WeightEntry entry) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long id;
      try {
         // insertAndReturnId gives the new row's id; if it throws, the transaction is never marked
         // successful, endTransaction rolls it back and the exception reaches the caller.
         id = this.insertionAdapter.insertAndReturnId(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
      return id;
   }

   public void update(WeightEntry entry) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Runs the bound UPDATE once for this entry inside the open transaction.
         this.updateAdapter.handle(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
}
