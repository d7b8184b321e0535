/*
 * Runs a prepared reminder query and builds one Reminder per row, converting the enable and
 * enable_delete integers back to booleans. It is typed as Callable<List<Reminder>>, so call
 * returns the list directly without a cast. The cursor is closed on each call, and the statement
 * is kept until finalize.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.database.entity.Reminder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ReminderListCallable implements Callable<List<Reminder>> {

    public final ReminderDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ReminderListCallable(ReminderDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;

    }

    @Override
    public List<Reminder> call() {
        // No cancellation signal and no cursor copy are requested. The statement is left bound and
        // unreleased, so a later call can run it again.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
            int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(cursor, "repeats");
            int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(cursor, "enable");
            int _cursorIndexOfEnableDelete = CursorUtil.getColumnIndexOrThrow(cursor, "enable_delete");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // Capacity is the row count, and an empty result returns an empty list.
            List<Reminder> _result = new ArrayList<Reminder>(cursor.getCount());
            while (cursor.moveToNext()) {
                Reminder _item;
                _item = new Reminder();
                _item.setId(cursor.getInt(_cursorIndexOfId));
                _item.setHour(cursor.getInt(_cursorIndexOfHour));
                _item.setMinutes(cursor.getInt(_cursorIndexOfMinutes));
                _item.setRepeats(cursor.getString(_cursorIndexOfRepeats));
                boolean _tmpEnable;
                int _tmp;
                // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false, the
                // reverse of the 1/0 binding used on insert and update.
                _tmp = cursor.getInt(_cursorIndexOfEnable);
                _tmpEnable = _tmp != 0;
                _item.setEnable(_tmpEnable);
                boolean _tmpEnableDelete;
                int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfEnableDelete);
                _tmpEnableDelete = _tmp_1 != 0;
                _item.setEnableDelete(_tmpEnableDelete);
                _item.setTitle(cursor.getString(_cursorIndexOfTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }

    // the query is released once this callable is collected
    @Override
    public void finalize() {
        statement.release();
    }
}
