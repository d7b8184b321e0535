/*
 * Declares the Room database as an abstract class with one getter per data-access object. The
 * generated subclass creates each object on first use and returns the same one on every later
 * call.
 */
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
 * Room database whose abstract getters are implemented in AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ExerciseDao exerciseDao();

    /**
     * Unlike the other getters, this returns a DatabaseHolder, which the subclass constructs
     * directly rather than through a separate implementation class.
     */
    public abstract DatabaseHolder databaseHolder();

    public abstract StepDao stepDao();

    public abstract HistoryDao historyDao();

    public abstract WeightDao weightDao();

    public abstract WorkoutDao workoutDao();

    public abstract CategoryDao categoryDao();

    public abstract ReminderDao reminderDao();
}
