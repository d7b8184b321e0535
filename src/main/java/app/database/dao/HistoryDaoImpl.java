/*
 * Stores and looks up DayHistory rows in the history table through one RoomDatabase. The
 * constructor builds an insertion adapter, held as a public field. findByDate runs a one-argument
 * query and maps at most one row into a DayHistory, closing the cursor and releasing the pooled
 * query on every path.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.database.entity.DayHistory;

public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DayHistory> __insertionAdapterOfDayHistory;

  public HistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayHistory = new EntityInsertionAdapter<DayHistory>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 binds as NULL. calor is bound as a double, and time and exercise_count as
        // integers, in column order.
        return "INSERT OR ABORT INTO `history` (`id`,`date`,`calor`,`time`,`exercise_count`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindDouble(3, value.getCalor());
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getExerciseCount());
      }
    };
  }

  /**
   * Returns the first row whose date equals the argument, or null when none matches. If several
   * rows share a date, only the first one the cursor returns is used. A null date binds NULL,
   * which matches no row, so the result is null.
   */
  public DayHistory findByDate(final String date) {
    final String _sql = "select * from history where date=?";
    // A pooled query with one argument slot, released in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCalor = CursorUtil.getColumnIndexOrThrow(_cursor, "calor");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_count");
      final DayHistory _result;
      // moveToFirst reports false on an empty result, which selects the null branch.
      if(_cursor.moveToFirst()) {
        _result = new DayHistory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final double _tmpCalor;
        _tmpCalor = _cursor.getDouble(_cursorIndexOfCalor);
        _result.setCalor(_tmpCalor);
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final int _tmpExerciseCount;
        _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
        _result.setExerciseCount(_tmpExerciseCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
