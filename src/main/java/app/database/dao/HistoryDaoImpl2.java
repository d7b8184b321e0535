package app.database.dao;

import a.t.b_2;
import a.t.c_2;
import a.t.h_2;
import a.t.n;
import a.v.a.f.f_2;

import app.database.entity.DayProgress;

/**
 * Writes to the thirtydays_history table. Each write calls the database's b() and c() first, calls
 * i() only after the statement returns without throwing, and always calls e() in finally.
 */
public final class HistoryDaoImpl2 implements WorkoutDao {
   public final h_2 database;
   public final c_2<DayProgress> insertionAdapter;
   public final b_2<DayProgress> updateAdapter;
   public final n deleteStatement;

   public HistoryDaoImpl2(h_2 database) {
      this.database = database;
      this.insertionAdapter = new c_2<DayProgress>(database) {
         @Override
         public String b() {
            // nullif(?, 0) binds NULL when the id is 0, so an entry with id 0 is never inserted
            // with a literal key of 0. Any other id is inserted as given, and a clash aborts.
            return "INSERT OR ABORT INTO `thirtydays_history` (`id`,`date`,`days`,`progress`,`current_exercise`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         @Override
         public void d(f_2 statement, DayProgress entry) {
            // Bind indexes follow the column list above. date and days may be bound as NULL; the
            // numeric fields are always bound.
            statement.c.bindLong(1, entry.getId());
            if (entry.getDate() == null) {
               statement.c.bindNull(2);
            } else {
               statement.c.bindString(2, entry.getDate());
            }

            if (entry.getDays() == null) {
               statement.c.bindNull(3);
            } else {
               statement.c.bindString(3, entry.getDays());
            }

            statement.c.bindLong(4, entry.getProgress());
            statement.c.bindLong(5, entry.getCurrentExercise());
            statement.c.bindLong(6, entry.getTime());
         }
      };
      this.updateAdapter = new b_2<DayProgress>(database) {
         @Override
         public String b() {
            return "UPDATE OR ABORT `thirtydays_history` SET `id` = ?,`date` = ?,`days` = ?,`progress` = ?,`current_exercise` = ?,`time` = ? WHERE `id` = ?";
         }

         @Override
         public void d(f_2 statement, DayProgress entry) {
            statement.c.bindLong(1, entry.getId());
            if (entry.getDate() == null) {
               statement.c.bindNull(2);
            } else {
               statement.c.bindString(2, entry.getDate());
            }

            if (entry.getDays() == null) {
               statement.c.bindNull(3);
            } else {
               statement.c.bindString(3, entry.getDays());
            }

            statement.c.bindLong(4, entry.getProgress());
            statement.c.bindLong(5, entry.getCurrentExercise());
            statement.c.bindLong(6, entry.getTime());
            // The id is bound twice. Index 1 rewrites the id column and index 7 selects the row by
            // the same value, so an update never changes the key.
            statement.c.bindLong(7, entry.getId());
         }
      };
      this.deleteStatement = new n(database) {
         @Override
         public String b() {
            return "delete from thirtydays_history where id=?";
         }
      };
   }

   public void deleteById(int id) {
      this.database.b();
      f_2 statement = this.deleteStatement.a();
      statement.c.bindLong(1, id);
      this.database.c();

      try {
         statement.o();
         // Reached only if the delete did not throw; e() in finally runs either way.
         this.database.i();
      } finally {
         this.database.e();
         // Release the shared statement so it can be acquired again.
         n deleteStatement = this.deleteStatement;
         // Compared by identity: a statement other than the shared one leaves the shared flag
         // untouched.
         if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
         }
      }
   }

   public long insert(DayProgress entry) {
      this.database.b();
      this.database.c();

      long id;
      try {
         id = this.insertionAdapter.e(entry);
         this.database.i();
      } finally {
         this.database.e();
      }
      return id;
   }

   public void update(DayProgress entry) {
      this.database.b();
      this.database.c();

      try {
         this.updateAdapter.e(entry);
         this.database.i();
      } finally {
         this.database.e();
      }
   }
}
