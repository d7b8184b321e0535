/*
 * Runs a prepared history query and converts each row into a DayHistory, returning them as a list.
 * The cursor is closed after each call, while this object keeps the statement until finalize
 * releases it.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.database.entity.DayHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call returns Object, and the value is an ArrayList of DayHistory.
 */
public class HistoryListCallable implements Callable {

    public final HistoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public HistoryListCallable(HistoryDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // The statement is used as bound, and nothing here resets or releases it, so repeated
        // calls run the same query.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int _cursorIndexOfCalor = CursorUtil.getColumnIndexOrThrow(cursor, "calor");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_count");
            final List<DayHistory> _result = new ArrayList<DayHistory>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DayHistory _item;
                _item = new DayHistory();
                _item.setId(cursor.getInt(_cursorIndexOfId));
                _item.setDate(cursor.getString(_cursorIndexOfDate));
                // calor is read as a double, matching the bindDouble used when history rows are
                // inserted.
                _item.setCalor(cursor.getDouble(_cursorIndexOfCalor));
                _item.setTime(cursor.getInt(_cursorIndexOfTime));
                _item.setExerciseCount(cursor.getInt(_cursorIndexOfExerciseCount));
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
