package com.zalnotec.thirtydayfitnesschallenge.loseweight.data;

import app.database.dao.CategoryDao;
import app.database.dao.DatabaseHolder;
import app.fitness.core.shared.data.dao.DatabaseHolderImpl;
import app.database.dao.ExerciseDao;
import app.database.dao.ExerciseDaoImpl;
import app.database.dao.HistoryDao;
import app.database.dao.HistoryDaoImpl;
import app.database.dao.HistoryDaoImpl2;
import app.database.dao.ReminderDao;
import app.database.dao.ReminderDaoImpl;
import app.database.dao.StepDao;
import app.database.dao.StepDaoImpl;
import app.database.dao.WeightDao;
import app.database.dao.WeightDaoImpl;
import app.database.dao.WorkoutDao;

/**
 * Each DAO is created lazily, at most once per database, with double-checked locking. The volatile
 * field lets the unlocked first read see only a fully built DAO. The recheck under the lock stops
 * two threads from both constructing one.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile ExerciseDao entryDaoInstance;

    public volatile DatabaseHolder tagDaoInstance;

    public volatile StepDao noteDaoInstance;

    public volatile HistoryDao pageDaoInstance;

    public volatile WeightDao historyDaoInstance;

    public volatile WorkoutDao settingDaoInstance;

    public volatile CategoryDao cacheDaoInstance;

    public volatile ReminderDao recordDaoInstance;

    /**
     * Every getter below follows the same pattern: a fast path without the lock, then a null
     * recheck while synchronized on this.
     */
    public ExerciseDao getEntryDao() {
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

    public DatabaseHolder getTagDao() {
        if (this.tagDaoInstance != null) {
            return this.tagDaoInstance;
        } else {
            synchronized(this) {
                if (this.tagDaoInstance == null) {
                    this.tagDaoInstance = new DatabaseHolderImpl(this);
                }

                return this.tagDaoInstance;
            }
        }
    }

    public StepDao getNoteDao() {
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

    public HistoryDao getPageDao() {
        if (this.pageDaoInstance != null) {
            return this.pageDaoInstance;
        } else {
            synchronized(this) {
                if (this.pageDaoInstance == null) {
                    this.pageDaoInstance = new HistoryDaoImpl(this);
                }

                return this.pageDaoInstance;
            }
        }
    }

    public WeightDao getHistoryDao() {
        if (this.historyDaoInstance != null) {
            return this.historyDaoInstance;
        } else {
            synchronized(this) {
                if (this.historyDaoInstance == null) {
                    this.historyDaoInstance = new WeightDaoImpl(this);
                }

                return this.historyDaoInstance;
            }
        }
    }

    public WorkoutDao getSettingDao() {
        if (this.settingDaoInstance != null) {
            return this.settingDaoInstance;
        } else {
            synchronized(this) {
                if (this.settingDaoInstance == null) {
                    // The WorkoutDao field is filled with a HistoryDaoImpl2 instance.
                    this.settingDaoInstance = new HistoryDaoImpl2(this);
                }

                return this.settingDaoInstance;
            }
        }
    }

    public CategoryDao getCacheDao() {
        if (this.cacheDaoInstance != null) {
            return this.cacheDaoInstance;
        } else {
            synchronized(this) {
                if (this.cacheDaoInstance == null) {
                    // CategoryDao is constructed directly rather than through a separate Impl
                    // class.
                    this.cacheDaoInstance = new CategoryDao(this);
                }

                return this.cacheDaoInstance;
            }
        }
    }

    public ReminderDao getRecordDao() {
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
