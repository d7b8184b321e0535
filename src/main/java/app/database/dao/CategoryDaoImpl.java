/*
 * Reads and writes ExerciseCategory rows in the category table through one RoomDatabase passed in
 * at construction. The constructor prepares an insert adapter, an update adapter and a shared
 * delete statement, all bound to that database. insert and update each wrap their adapter in a
 * transaction that commits only when the adapter call returns. loadByType runs a one-argument
 * query and copies every matching row into a new ExerciseCategory. The eleven columns are bound
 * and read in the same order on every path, and the two boolean fields are stored as 0 or 1.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.database.entity.ExerciseCategory;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDaoImpl implements CategoryDao {
  /**
   * Shared by all adapters and methods, so every statement and transaction in this class runs on
   * this one database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ExerciseCategory> __insertionAdapterOfExerciseCategory;

  public final EntityDeletionOrUpdateAdapter<ExerciseCategory> __updateAdapterOfExerciseCategory;

  public final SharedSQLiteStatement __deleteStatement;

  public CategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseCategory = new EntityInsertionAdapter<ExerciseCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so that object is inserted without an explicit
        // key, while any other id is written as given. OR ABORT makes a constraint clash fail the
        // statement with an exception, which leaves the surrounding transaction unmarked and so
        // rolled back.
        return "INSERT OR ABORT INTO `category` (`id`,`name`,`namefit`,`count`,`type`,`enable_delete`,`image`,`lock`,`mark`,`description`,`short_description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseCategory value) {
        // Positions 1 to 11 follow the column list in the query above, so reordering that list
        // means changing every bind index here.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNamefit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNamefit());
        }
        stmt.bindLong(4, value.getCount());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0, which is the form
        // loadByType reads back.
        _tmp = value.isEnableDelete() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        stmt.bindLong(8, value.getLock());
        final int _tmp_1;
        _tmp_1 = value.isMark() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShortDescription());
        }
      }
    };
    this.__updateAdapterOfExerciseCategory = new EntityDeletionOrUpdateAdapter<ExerciseCategory>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is overwritten. The twelfth placeholder selects the row, so
        // an object whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `category` SET `id` = ?,`name` = ?,`namefit` = ?,`count` = ?,`type` = ?,`enable_delete` = ?,`image` = ?,`lock` = ?,`mark` = ?,`description` = ?,`short_description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNamefit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNamefit());
        }
        stmt.bindLong(4, value.getCount());
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final int _tmp;
        _tmp = value.isEnableDelete() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        stmt.bindLong(8, value.getLock());
        final int _tmp_1;
        _tmp_1 = value.isMark() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShortDescription());
        }
        // The WHERE clause receives the same id bound at position 1, so SET id = ? never moves the
        // row to a different key.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from category where id=?";
      }
    };
  }

  /**
   * Returns the row id of the inserted row, as reported by the insertion adapter.
   */
  public long insert(final ExerciseCategory category) {
    // __db.setTransactionSuccessful() is reached only after the insert returns normally.
    // __db.endTransaction() runs on every path, including when the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfExerciseCategory.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update adapter in its own transaction. If the statement throws, endTransaction runs
   * without setTransactionSuccessful and the change is rolled back. The updated-row count returned
   * by handle is discarded.
   */
  public void update(final ExerciseCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExerciseCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public List<ExerciseCategory> loadByType(final String type) {
    // Matching uses SQL equality, so a null type binds NULL, and type = NULL is never true.
    // loadByType(null) therefore returns an empty list, not the rows whose type is null.
    final String _sql = "select * from category where type=?";
    // Takes a pooled query object sized for one argument; it is released in finally so it can go
    // back to the pool on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Fails if the calling thread is inside a suspending Room transaction, before the query is
    // run.
    __db.assertNotSuspendingTransaction();
    // Requests no cursor copy and passes no cancellation signal, so the cursor reads the rows
    // directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so a missing column throws
      // here rather than partway through reading rows.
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
      // Sized to the cursor's row count. With no matching rows the loop never runs and an empty
      // list is returned.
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
        // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives false.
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
      // The cursor is closed before _statement.release(), and both run even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
