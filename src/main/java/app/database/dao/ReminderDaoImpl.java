/*
 * Prepares insert, delete and update statements for the reminder table, each as an adapter bound
 * to the RoomDatabase given to the constructor. The class defines no methods of its own that run
 * them. The adapters are public fields, so any caller uses them directly.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.Reminder;

public final class ReminderDaoImpl implements ReminderDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  public final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  public final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  public ReminderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL via nullif. enable and enable_delete are stored as 1 for true
        // and 0 for false, and a null repeats or title binds NULL.
        return "INSERT OR ABORT INTO `reminder` (`id`,`hour`,`minutes`,`repeats`,`enable`,`enable_delete`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        stmt.bindLong(1, value.getId());
        // hour and minutes are bound exactly as given, with no range check here.
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinutes());
        if (value.getRepeats() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeats());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnableDelete() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so deletion removes the row with that id whatever the object's
        // other fields hold. An id that matches no row deletes nothing.
        return "DELETE FROM `reminder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // All seven columns are rewritten. The eighth placeholder, bound to the same id, picks the
        // row, so the key never changes through an update.
        return "UPDATE OR ABORT `reminder` SET `id` = ?,`hour` = ?,`minutes` = ?,`repeats` = ?,`enable` = ?,`enable_delete` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinutes());
        if (value.getRepeats() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeats());
        }
        final int _tmp;
        _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnableDelete() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getId());
      }
    };
  }
}
