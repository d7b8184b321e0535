package app.database.dao;

import a.t.b_2;
import a.t.c_2;
import a.t.h_2;
import a.v.a.f.f_2;

import app.database.entity.Reminder;

/**
 * Holds the insert, delete and update statements for the reminder table. No query methods are
 * defined here.
 */
public final class ReminderDaoImpl implements ReminderDao {
  public final h_2 __db;

  public final c_2<Reminder> __insertionAdapterOfReminder;

  public final b_2<Reminder> __deletionAdapterOfReminder;

  public final b_2<Reminder> __updateAdapterOfReminder;

  // The same database and adapters under the names the presenters read.
  public final h_2 database;

  public final c_2<Reminder> insertionAdapter;

  public final b_2<Reminder> deletionAdapter;

  public ReminderDaoImpl(final h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new c_2<Reminder>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) makes an id of 0 NULL, so SQLite assigns the key. Nonzero ids are kept as
        // given, and a clashing id aborts the insert.
        return "INSERT OR ABORT INTO `reminder` (`id`,`hour`,`minutes`,`repeats`,`enable`,`enable_delete`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, Reminder value) {
        stmt.c.bindLong(1, value.getId());
        stmt.c.bindLong(2, value.getHour());
        stmt.c.bindLong(3, value.getMinutes());
        if (value.getRepeats() == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindString(4, value.getRepeats());
        }
        final int _tmp;
        // enable and enable_delete are stored as 1 or 0.
        _tmp = value.isEnable() ? 1 : 0;
        stmt.c.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnableDelete() ? 1 : 0;
        stmt.c.bindLong(6, _tmp_1);
        if (value.getTitle() == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindString(7, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfReminder = new b_2<Reminder>(__db) {
      @Override
      public String b() {
        // Only the id is bound, so the other Reminder fields play no part in the delete.
        return "DELETE FROM `reminder` WHERE `id` = ?";
      }

      @Override
      public void d(f_2 stmt, Reminder value) {
        stmt.c.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReminder = new b_2<Reminder>(__db) {
      @Override
      public String b() {
        // Positions 1 and 8 both carry the id, so the matched row keeps its key.
        return "UPDATE OR ABORT `reminder` SET `id` = ?,`hour` = ?,`minutes` = ?,`repeats` = ?,`enable` = ?,`enable_delete` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void d(f_2 stmt, Reminder value) {
        stmt.c.bindLong(1, value.getId());
        stmt.c.bindLong(2, value.getHour());
        stmt.c.bindLong(3, value.getMinutes());
        if (value.getRepeats() == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindString(4, value.getRepeats());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.c.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnableDelete() ? 1 : 0;
        stmt.c.bindLong(6, _tmp_1);
        if (value.getTitle() == null) {
          stmt.c.bindNull(7);
        } else {
          stmt.c.bindString(7, value.getTitle());
        }
        stmt.c.bindLong(8, value.getId());
      }
    };
    this.database = __db;
    this.insertionAdapter = __insertionAdapterOfReminder;
    this.deletionAdapter = __deletionAdapterOfReminder;
  }
}
