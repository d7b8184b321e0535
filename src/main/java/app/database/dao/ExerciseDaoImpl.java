/*
 * Writes exercise rows through one RoomDatabase: insertAll adds a list of Exercise objects, and
 * deleteByNamefit removes every row whose namefit equals the argument. Both run inside a
 * transaction that is marked successful only after the statement returns, so a failure leaves the
 * table unchanged.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.Exercise;

import java.util.List;

public final class ExerciseDaoImpl implements ExerciseDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Exercise> __insertionAdapterOfExercise;

  public final SharedSQLiteStatement __deleteStatement;

  public ExerciseDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExercise = new EntityInsertionAdapter<Exercise>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 binds as NULL through nullif. OR ABORT makes a constraint clash throw, which
        // stops the batch.
        return "INSERT OR ABORT INTO `exercise` (`id`,`name`,`image`,`description`,`namefit`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exercise value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getNamefit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNamefit());
        }
      }
    };
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with that namefit, not just one.
        final String _query = "delete from exercise where namefit=?";
        return _query;
      }
    };
  }

  /**
   * All list items share one transaction. If the third of five inserts aborts, the two rows before
   * it are rolled back as well. An empty list inserts nothing.
   */
  public void insertAll(final List<Exercise> exercises) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExercise.insert(exercises);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteByNamefit(final String namefit) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts. It is handed back in finally,
    // after endTransaction, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    int _argIndex = 1;
    // A null namefit binds NULL, and namefit = NULL matches no row, so nothing is deleted.
    if (namefit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, namefit);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatement.release(_stmt);
    }
  }
}
