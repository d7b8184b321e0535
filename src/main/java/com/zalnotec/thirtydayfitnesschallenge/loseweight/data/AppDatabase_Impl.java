/*
 * Implements the Room database. It opens the SQLite file through RoomOpenHelper, tracks changes on
 * eight tables, empties them all on request, and hands out DAOs lazily. DatabaseSchemaCallback
 * calls back into onSchemaCreated and onSchemaOpened. onSchemaOpened stores the open database and
 * starts invalidation tracking before registered callbacks run. Each DAO getter caches its
 * instance in a volatile field, using double-checked locking on this object.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.CategoryDao;
import app.database.dao.CategoryDaoImpl;
import app.database.dao.DatabaseHolder;
import app.database.dao.ExerciseDao;
import app.database.dao.ExerciseDaoImpl;
import app.database.dao.HistoryDao;
import app.database.dao.HistoryDaoImpl;
import app.database.dao.WorkoutDaoImpl;
import app.database.dao.ReminderDao;
import app.database.dao.ReminderDaoImpl;
import app.database.dao.StepDao;
import app.database.dao.StepDaoImpl;
import app.database.dao.WeightDao;
import app.database.dao.WeightDaoImpl;
import app.database.dao.WorkoutDao;
import app.fitness.data.DatabaseSchemaCallback;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The field names do not match the DAO types, so go by the declared type. Each field is
     * volatile so that the unlocked read in its getter sees a fully built instance.
     */
    public volatile ExerciseDao entryDaoInstance;

    public volatile DatabaseHolder tagDaoInstance;

    public volatile StepDao noteDaoInstance;

    public volatile HistoryDao historyDaoInstance;

    public volatile WeightDao weightDaoInstance;

    public volatile WorkoutDao settingDaoInstance;

    public volatile CategoryDao cacheDaoInstance;

    public volatile ReminderDao recordDaoInstance;

    /**
     * The open helper checks the file against this schema version and identity hash. The shipped
     * assets/databases/fsthirtydays.db has the same user_version and room_master_table hash, so it
     * is opened as it is.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 goes to DatabaseSchemaCallback. The same hash string is passed as both
        // the identity hash and the legacy hash that Room checks against the file.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
                new DatabaseSchemaCallback(this, 1),
                "00c3fdda5951d7fe100bfd6754d863a1", "00c3fdda5951d7fe100bfd6754d863a1");
        // The helper uses the configured database name and routes create and open events through
        // openCallback. The configuration's factory then builds the concrete helper.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views. Only writes to the eight
        // named tables notify Room observers, and the same eight are the tables emptied in
        // clearAllTables.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "exercise", "step", "history",
                "weight", "reminder", "thirtydays", "thirtydays_history", "category");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // when the database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes share one transaction, so a failure part way through rolls back
            // and leaves every table as it was.
            super.beginTransaction();
            db.execSQL("DELETE FROM `exercise`");
            db.execSQL("DELETE FROM `step`");
            db.execSQL("DELETE FROM `history`");
            db.execSQL("DELETE FROM `weight`");
            db.execSQL("DELETE FROM `reminder`");
            db.execSQL("DELETE FROM `thirtydays`");
            db.execSQL("DELETE FROM `thirtydays_history`");
            db.execSQL("DELETE FROM `category`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is always ended, even on failure. The WAL is then checkpointed so
            // the deletions reach the main file. VACUUM runs only when no transaction is active,
            // because SQLite rejects VACUUM inside one.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by DatabaseSchemaCallback once the tables of a new database are created.
     */
    public void onSchemaCreated(SupportSQLiteDatabase db) {
        // mCallbacks holds the callbacks added to the Room builder and is null when none were
        // added.
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /**
     * Called by DatabaseSchemaCallback each time the database is opened: Room keeps the database
     * and starts tracking table changes on it.
     */
    public void onSchemaOpened(SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker sets
        // itself up on this same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /**
     * On the first calls, two threads may both see null. Only one at a time enters the
     * synchronized block, and the re-check there ensures just one ExerciseDaoImpl is built and
     * both threads get it. Every later call returns the field without taking the lock.
     */
    public ExerciseDao exerciseDao() {
        if (this.entryDaoInstance != null) {
            return this.entryDaoInstance;
        } else {
            synchronized(this) {
                if (this.entryDaoInstance == null) {
                    this.entryDaoInstance = new ExerciseDaoImpl(this);
                }

                return this.entryDaoInstance;
            }
        }
    }

    /**
     * Follows the same lazy pattern, but builds the DatabaseHolder class itself rather than an
     * implementation subclass.
     */
    public DatabaseHolder databaseHolder() {
        if (this.tagDaoInstance != null) {
            return this.tagDaoInstance;
        } else {
            synchronized(this) {
                if (this.tagDaoInstance == null) {
                    this.tagDaoInstance = new DatabaseHolder(this);
                }

                return this.tagDaoInstance;
            }
        }
    }

    public StepDao stepDao() {
        if (this.noteDaoInstance != null) {
            return this.noteDaoInstance;
        } else {
            synchronized(this) {
                if (this.noteDaoInstance == null) {
                    this.noteDaoInstance = new StepDaoImpl(this);
                }

                return this.noteDaoInstance;
            }
        }
    }

    public HistoryDao historyDao() {
        if (this.historyDaoInstance != null) {
            return this.historyDaoInstance;
        } else {
            synchronized(this) {
                if (this.historyDaoInstance == null) {
                    this.historyDaoInstance = new HistoryDaoImpl(this);
                }

                return this.historyDaoInstance;
            }
        }
    }

    public WeightDao weightDao() {
        if (this.weightDaoInstance != null) {
            return this.weightDaoInstance;
        } else {
            synchronized(this) {
                if (this.weightDaoInstance == null) {
                    this.weightDaoInstance = new WeightDaoImpl(this);
                }

                return this.weightDaoInstance;
            }
        }
    }

    /**
     * Uses the same double-checked creation as the other getters, caching into the
     * WorkoutDao-typed field.
     */
    public WorkoutDao workoutDao() {
        if (this.settingDaoInstance != null) {
            return this.settingDaoInstance;
        } else {
            synchronized(this) {
                if (this.settingDaoInstance == null) {
                    // The WorkoutDao field is filled with a WorkoutDaoImpl instance.
                    this.settingDaoInstance = new WorkoutDaoImpl(this);
                }

                return this.settingDaoInstance;
            }
        }
    }

    public CategoryDao categoryDao() {
        if (this.cacheDaoInstance != null) {
            return this.cacheDaoInstance;
        } else {
            synchronized(this) {
                if (this.cacheDaoInstance == null) {
                    this.cacheDaoInstance = new CategoryDaoImpl(this);
                }

                return this.cacheDaoInstance;
            }
        }
    }

    /**
     * The last DAO getter follows the same pattern. All eight getters synchronize on this object,
     * so their first creations run one at a time.
     */
    public ReminderDao reminderDao() {
        if (this.recordDaoInstance != null) {
            return this.recordDaoInstance;
        } else {
            synchronized(this) {
                if (this.recordDaoInstance == null) {
                    this.recordDaoInstance = new ReminderDaoImpl(this);
                }

                return this.recordDaoInstance;
            }
        }
    }
}
