/*
 * Maps DayProgress objects to rows of the thirtydays_history table through Room. The constructor
 * builds one insertion adapter, one update adapter and one reusable delete statement; deleteById,
 * insert and update each run their statement once. Both adapters bind the six columns in the order
 * their SQL lists them, writing NULL for a missing date or days string and numbers for progress,
 * current exercise and time.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.DayProgress;

/**
 * Writes to the thirtydays_history table. Each write calls the database's
 * assertNotSuspendingTransaction() and beginTransaction() first, calls setTransactionSuccessful()
 * only after the statement returns without throwing, and always calls endTransaction() in finally.
 */
public final class WorkoutDaoImpl implements WorkoutDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<DayProgress> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<DayProgress> updateAdapter;
   public final SharedSQLiteStatement deleteStatement;

   public WorkoutDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<DayProgress>(database) {
         @Override
         public String createQuery() {
            // nullif binds NULL in place of an id of 0, so a new entry is inserted without an
            // explicit key; OR ABORT makes a constraint violation throw instead of replacing a
            // row.
            return "INSERT OR ABORT INTO `thirtydays_history` (`id`,`date`,`days`,`progress`,`current_exercise`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DayProgress entry) {
            statement.bindLong(1, entry.getId());
            if (entry.getDate() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entry.getDate());
            }

            if (entry.getDays() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entry.getDays());
            }

            statement.bindLong(4, entry.getProgress());
            statement.bindLong(5, entry.getCurrentExercise());
            statement.bindLong(6, entry.getTime());
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<DayProgress>(database) {
         @Override
         public String createQuery() {
            // Parameter 7 repeats the id for the WHERE clause, so the row is matched and rewritten
            // under the same key.
            return "UPDATE OR ABORT `thirtydays_history` SET `id` = ?,`date` = ?,`days` = ?,`progress` = ?,`current_exercise` = ?,`time` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DayProgress entry) {
            statement.bindLong(1, entry.getId());
            if (entry.getDate() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entry.getDate());
            }

            if (entry.getDays() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entry.getDays());
            }

            statement.bindLong(4, entry.getProgress());
            statement.bindLong(5, entry.getCurrentExercise());
            statement.bindLong(6, entry.getTime());
            statement.bindLong(7, entry.getId());
         }
      };
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "delete from thirtydays_history where id=?";
         }
      };
   }

   public void deleteById(int id) {
      this.database.assertNotSuspendingTransaction();
      // The shared statement hands out one compiled statement, and the id is bound afresh on each
      // call before the transaction opens.
      SupportSQLiteStatement statement = this.deleteStatement.acquire();
      statement.bindLong(1, id);
      this.database.beginTransaction();

      try {
         // The count of deleted rows is not used; an id with no row deletes nothing and does not
         // throw.
         statement.executeUpdateDelete();
         // Reached only if the delete did not throw; endTransaction() in finally runs either way.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Release the shared statement so it can be acquired again.
         this.deleteStatement.release(statement);
      }
   }

   public long insert(DayProgress entry) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long id;
      try {
         // The returned id comes from the insert; on an exception endTransaction rolls back and
         // nothing is returned.
         id = this.insertionAdapter.insertAndReturnId(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
      return id;
   }

   public void update(DayProgress entry) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // An entry whose id matches no row leaves the table unchanged.
         this.updateAdapter.handle(entry);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
}
