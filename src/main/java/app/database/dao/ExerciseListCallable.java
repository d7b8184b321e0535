/*
 * Runs a prepared exercise query and turns every result row into an Exercise. The dao supplies the
 * database and the statement arrives already built, so this class only reads rows. It closes its
 * cursor after each call but keeps the statement, which is released only in finalize.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.database.entity.Exercise;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call returns Object and callers must cast the result to
 * List<Exercise>.
 */
public class ExerciseListCallable implements Callable {

    public final ExerciseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ExerciseListCallable(ExerciseDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // The statement is not released here, so the same callable can run its query again on a
        // later call.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int _cursorIndexOfNamefit = CursorUtil.getColumnIndexOrThrow(cursor, "namefit");
            // With no rows, the loop never runs and an empty list is returned.
            List<Exercise> _result = new ArrayList<Exercise>(cursor.getCount());
            while (cursor.moveToNext()) {
                Exercise _item;
                _item = new Exercise();
                _item.setId(cursor.getInt(_cursorIndexOfId));
                _item.setName(cursor.getString(_cursorIndexOfName));
                _item.setImage(cursor.getString(_cursorIndexOfImage));
                _item.setDescription(cursor.getString(_cursorIndexOfDescription));
                _item.setNamefit(cursor.getString(_cursorIndexOfNamefit));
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
