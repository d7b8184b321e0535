package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import a.t.b_2;
import a.t.c_2;
import a.t.h_2;
import androidx.room.RoomSQLiteQuery;
import a.t.n;
import a.v.a.f.f_2;

import android.database.Cursor;

import app.database.entity.ExerciseCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs fixed SQL against the category table. Each statement names its columns explicitly, so the
 * bind positions below must keep matching those column lists.
 */
public final class CategoryDaoImpl implements CategoryDao {
  public final h_2 __db;

  public final c_2<ExerciseCategory> __insertionAdapterOfExerciseCategory;

  public final b_2<ExerciseCategory> __updateAdapterOfExerciseCategory;

  public final n __deleteStatement;

  // The same database and delete statement under the names the presenters read.
  public final h_2 database;

  public final n deleteStatement;

  public CategoryDaoImpl(final h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseCategory = new c_2<ExerciseCategory>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new category left at id 0 gets a key
        // assigned by SQLite. Any other id is inserted as given, and under OR ABORT a clashing id
        // aborts the insert.
        return "INSERT OR ABORT INTO `category` (`id`,`name`,`namefit`,`count`,`type`,`enable_delete`,`image`,`lock`,`mark`,`description`,`short_description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 11 follow the column list above. Null strings are bound as SQL NULL
      // rather than skipped, so every placeholder is always filled.
      @Override
      public void d(f_2 stmt, ExerciseCategory value) {
        stmt.c.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.getName());
        }
        if (value.getNamefit() == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.getNamefit());
        }
        stmt.c.bindLong(4, value.getCount());
        if (value.getType() == null) {
          stmt.c.bindNull(5);
        } else {
          stmt.c.bindString(5, value.getType());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and loadByType reads any nonzero value back as true.
        _tmp = value.isEnableDelete() ? 1 : 0;
        stmt.c.bindLong(6, _tmp);
        if (value.getImage() == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindString(7, value.getImage());
        }
        stmt.c.bindLong(8, value.getLock());
        final int _tmp_1;
        _tmp_1 = value.isMark() ? 1 : 0;
        stmt.c.bindLong(9, _tmp_1);
        if (value.getDescription() == null) {
          stmt.c.bindNull(10);
        } else {
          stmt.c.bindString(10, value.getDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.c.bindNull(11);
        } else {
          stmt.c.bindString(11, value.getShortDescription());
        }
      }
    };
    this.__updateAdapterOfExerciseCategory = new b_2<ExerciseCategory>(__db) {
      @Override
      public String b() {
        // The id is bound twice, at positions 1 and 12, with the same value. The row is matched by
        // id and its key is rewritten to itself.
        return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ?,`namefit` = ?,`count` = ?,`type` = ?,`enable_delete` = ?,`image` = ?,`lock` = ?,`mark` = ?,`description` = ?,`short_description` = ? WHERE `id` = ?";
      }

      @Override
      public void d(f_2 stmt, ExerciseCategory value) {
        stmt.c.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.getName());
        }
        if (value.getNamefit() == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.getNamefit());
        }
        stmt.c.bindLong(4, value.getCount());
        if (value.getType() == null) {
          stmt.c.bindNull(5);
        } else {
          stmt.c.bindString(5, value.getType());
        }
        final int _tmp;
        _tmp = value.isEnableDelete() ? 1 : 0;
        stmt.c.bindLong(6, _tmp);
        if (value.getImage() == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindString(7, value.getImage());
        }
        stmt.c.bindLong(8, value.getLock());
        final int _tmp_1;
        _tmp_1 = value.isMark() ? 1 : 0;
        stmt.c.bindLong(9, _tmp_1);
        if (value.getDescription() == null) {
          stmt.c.bindNull(10);
        } else {
          stmt.c.bindString(10, value.getDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.c.bindNull(11);
        } else {
          stmt.c.bindString(11, value.getShortDescription());
        }
        stmt.c.bindLong(12, value.getId());
      }
    };
    this.__deleteStatement = new n(__db) {
      @Override
      public String b() {
        return "delete from category where id=?";
      }
    };
    this.database = __db;
    this.deleteStatement = __deleteStatement;
  }

  public long insert(final ExerciseCategory category) {
    // __db.i() is reached only after the insert returns normally. __db.e() runs on every path,
    // including when the insert throws.
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfExerciseCategory.e(category);
      __db.i();
      return _result;
    } finally {
      __db.e();
    }
  }

  public void update(final ExerciseCategory category) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfExerciseCategory.e(category);
      __db.i();
    } finally {
      __db.e();
    }
  }

  public List<ExerciseCategory> loadByType(final String type) {
    final String _sql = "select * from category where type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as NULL, and `type = NULL` matches no row in SQL, so a null argument
    // yields an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // select * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNamefit = CursorUtil.getColumnIndexOrThrow(_cursor, "namefit");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnableDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_delete");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      // The list is presized to the row count. No matching rows gives an empty list, never null.
      final List<ExerciseCategory> _result = new ArrayList<ExerciseCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExerciseCategory _item;
        _item = new ExerciseCategory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpNamefit;
        _tmpNamefit = _cursor.getString(_cursorIndexOfNamefit);
        _item.setNamefit(_tmpNamefit);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpEnableDelete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableDelete);
        _tmpEnableDelete = _tmp != 0;
        _item.setEnableDelete(_tmpEnableDelete);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item.setLock(_tmpLock);
        final boolean _tmpMark;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMark);
        _tmpMark = _tmp_1 != 0;
        _item.setMark(_tmpMark);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpShortDescription;
        _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _item.setShortDescription(_tmpShortDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before _statement.release(), and both run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
