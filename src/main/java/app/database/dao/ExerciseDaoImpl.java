package app.database.dao;

import a.t.c_2;
import a.t.h_2;
import a.t.n;
import a.v.a.f.f_2;

import app.database.entity.Exercise;

import java.util.Iterator;
import java.util.List;

public final class ExerciseDaoImpl implements ExerciseDao {
  public final h_2 __db;

  public final c_2<Exercise> __insertionAdapterOfExercise;

  public final n __deleteStatement;

  // The same database under the name the presenters read.
  public final h_2 database;

  public ExerciseDaoImpl(final h_2 __db) {
    this.__db = __db;
    this.database = __db;
    this.__insertionAdapterOfExercise = new c_2<Exercise>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `exercise` (`id`,`name`,`image`,`description`,`namefit`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, Exercise value) {
        stmt.c.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindString(4, value.getDescription());
        }
        if (value.getNamefit() == null) {
          stmt.c.bindNull(5);
        } else {
          stmt.c.bindString(5, value.getNamefit());
        }
      }
    };
    this.__deleteStatement = new n(__db) {
      @Override
      public String b() {
        final String _query = "delete from exercise where namefit=?";
        return _query;
      }
    };
  }

  /**
   * One statement object is reused for every list element, and each element is bound and executed
   * before the next is taken. An empty list executes nothing.
   */
  public void insertAll(final List<Exercise> exercises) {
    __db.b();
    __db.c();
    try {
      final f_2 _stmt = __insertionAdapterOfExercise.a();
      try {
        Iterator<Exercise> _iterator = exercises.iterator();
        while (_iterator.hasNext()) {
          __insertionAdapterOfExercise.d(_stmt, _iterator.next());
          _stmt.a();
        }
      } finally {
        // Runs even if binding or executing an element throws.
        __insertionAdapterOfExercise.c(_stmt);
      }
      // Reached only when every element went through without an exception.
      __db.i();
    } finally {
      __db.e();
    }
  }

  public void deleteByNamefit(final String namefit) {
    __db.b();
    final f_2 _stmt = __deleteStatement.a();
    int _argIndex = 1;
    // A null namefit binds NULL, and `namefit = NULL` never matches, so nothing is deleted.
    if (namefit == null) {
      _stmt.c.bindNull(_argIndex);
    } else {
      _stmt.c.bindString(_argIndex, namefit);
    }
    __db.c();
    try {
      _stmt.o();
      __db.i();
    } finally {
      __db.e();
      __deleteStatement.c(_stmt);
    }
  }
}
