/*
 * Runs a prepared step query and maps each row's id, name, image and description into a
 * CustomExercise, collecting them in cursor order. The cursor is closed after each call, while
 * this object keeps the statement until finalize releases it.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.database.entity.CustomExercise;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StepListCallable implements Callable<List<CustomExercise>> {

    public final StepDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public StepListCallable(StepDaoImpl dao, RoomSQLiteQuery statement){
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<CustomExercise> call() {
        // The statement is used as bound and not released, so the same callable can run again.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Column indexes are found by name before any row is read, so a missing column throws
            // before any row is mapped.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            // With no rows, the loop never runs and an empty list is returned.
            List<CustomExercise> _result = new ArrayList<CustomExercise>(cursor.getCount());
            while (cursor.moveToNext()) {
                CustomExercise _item;
                _item = new CustomExercise();
                _item.setId(cursor.getInt(_cursorIndexOfId));
                _item.setName(cursor.getString(_cursorIndexOfName));
                _item.setImage(cursor.getString(_cursorIndexOfImage));
                _item.setDescription(cursor.getString(_cursorIndexOfDescription));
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
