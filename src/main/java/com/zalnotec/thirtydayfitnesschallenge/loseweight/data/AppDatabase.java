package com.zalnotec.thirtydayfitnesschallenge.loseweight.data;

import androidx.room.RoomDatabase;

import app.database.dao.CategoryDao;
import app.database.dao.DatabaseHolder;
import app.database.dao.ExerciseDao;
import app.database.dao.HistoryDao;
import app.database.dao.ReminderDao;
import app.database.dao.StepDao;
import app.database.dao.WeightDao;
import app.database.dao.WorkoutDao;

/**
 * Room database whose abstract getters are implemented in AppDatabase_Impl. The getter names don't
 * follow their DAO types, so go by the return type.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ExerciseDao getEntryDao();

    public abstract DatabaseHolder getTagDao();

    public abstract StepDao getNoteDao();

    public abstract HistoryDao getPageDao();

    public abstract WeightDao getHistoryDao();

    public abstract WorkoutDao getSettingDao();

    public abstract CategoryDao getCacheDao();

    public abstract ReminderDao getRecordDao();

    // The DAOs under the names the presenters use.

    public WeightDao weightDao() {
        return getHistoryDao();
    }

    public HistoryDao historyDao() {
        return getPageDao();
    }

    public WorkoutDao workoutDao() {
        return getSettingDao();
    }

    public ReminderDao reminderDao() {
        return getRecordDao();
    }

    public ReminderDao getReminderDao() {
        return getRecordDao();
    }

    public ExerciseDao exerciseDao() {
        return getEntryDao();
    }

    public StepDao stepDao() {
        return getNoteDao();
    }

    public CategoryDao categoryDao() {
        return getCacheDao();
    }
}
