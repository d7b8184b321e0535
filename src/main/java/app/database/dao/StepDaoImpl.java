/*
 * Looks up a single row of the step table by its image column and maps it to a CustomExercise.
 * findByImage binds the argument into a pooled one-slot query and reads the first matching row, if
 * any. The cursor is closed and the query released on every path.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.database.entity.CustomExercise;

public final class StepDaoImpl implements StepDao {
  public final RoomDatabase __db;

  public StepDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public CustomExercise findByImage(final String name) {
    // The parameter is called name but is compared with the image column. A null binds NULL and
    // matches no row, so the result is null.
    final String _sql = "select * from step where image=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final CustomExercise _result;
      // Only the first matching row is mapped, and later rows with the same image are ignored. An
      // empty result yields null.
      if(_cursor.moveToFirst()) {
        _result = new CustomExercise();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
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
