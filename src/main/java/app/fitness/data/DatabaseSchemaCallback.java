package app.fitness.data;

import a.t.i_2;
import a.t.q.c_2;
import a.t.q.c_2.a_2;
import a.t.q.c_2.d_2;
import a.v.a.b_2;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.data.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates the schema on a fresh database and checks an existing one against the expected tables
 * and columns.
 */
public class DatabaseSchemaCallback extends i_2.a_2 {
    public final AppDatabase_Impl database;

    public DatabaseSchemaCallback(AppDatabase_Impl database, int i) {
        super(i);
        this.database = database;
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this on a database that already has these
     * tables leaves them and their rows untouched.
     */
    @Override
    public void a(b_2 _db) {
        a.v.a.f.a_2 frameworkDb = (a.v.a.f.a_2) _db;
        // Column lists here must match the a_2 entries in b(). Change them in both places, or the
        // check in b() reports a mismatch.
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `exercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `description` TEXT, `namefit` TEXT)");
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `step` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `description` TEXT)");
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `calor` REAL NOT NULL, `time` INTEGER NOT NULL, `exercise_count` INTEGER NOT NULL)");
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `weight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `date` TEXT)");
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `repeats` TEXT, `enable` INTEGER NOT NULL, `enable_delete` INTEGER NOT NULL, `title` TEXT)");
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `thirtydays` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `description` TEXT, `days` TEXT)");
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `thirtydays_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `days` TEXT, `progress` INTEGER NOT NULL, `current_exercise` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `namefit` TEXT, `count` INTEGER NOT NULL, `type` TEXT, `enable_delete` INTEGER NOT NULL, `image` TEXT, `lock` INTEGER NOT NULL, `mark` INTEGER NOT NULL, `description` TEXT, `short_description` TEXT)");
        // room_master_table keeps one row: INSERT OR REPLACE on the fixed id overwrites it instead
        // of adding a duplicate when this runs again.
        frameworkDb.c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDb.c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00c3fdda5951d7fe100bfd6754d863a1')");
    }

    /**
     * Used by a destructive migration: drops the eight tables so that a() makes them anew.
     */
    @Override
    protected void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `step`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        _db.execSQL("DROP TABLE IF EXISTS `weight`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `thirtydays`");
        _db.execSQL("DROP TABLE IF EXISTS `thirtydays_history`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        database.onSchemaCreated(_db);
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase _db) {
        database.onSchemaOpened(_db);
    }

    /**
     * Compares each table read from _db with its expected definition, in the same order the tables
     * are created in a(). It returns a failing result at the first mismatch, so later tables go
     * unchecked. The message names the table and prints both Expected and Found. A passing result
     * with no message is returned only when all eight tables match.
     */
    @Override
    public i_2.b_2 b(b_2 _db) {
        // The initial capacity equals the column count; it only sizes the map and does not limit
        // entries.
        final HashMap<String, a_2> _columnsExercise = new HashMap<String, a_2>(5);
        // Arguments are the column name, the declared type, and a flag that is true exactly for
        // the NOT NULL columns of the CREATE statement. Next comes 1 only for id, the PRIMARY KEY
        // column, and 0 for the rest.
        _columnsExercise.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsExercise.put("name", new a_2("name", "TEXT", false, 0, null, 1));
        _columnsExercise.put("image", new a_2("image", "TEXT", false, 0, null, 1));
        _columnsExercise.put("description", new a_2("description", "TEXT", false, 0, null, 1));
        _columnsExercise.put("namefit", new a_2("namefit", "TEXT", false, 0, null, 1));
        // Empty because the CREATE statements declare no foreign keys or indices.
        final HashSet<c_2.b_2> _foreignKeysExercise = new HashSet<c_2.b_2>(0);
        final HashSet<d_2> _indicesExercise = new HashSet<d_2>(0);
        final c_2 _infoExercise = new c_2("exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        final c_2 _existingExercise = c_2.a(_db, "exercise");
        if (!_infoExercise.equals(_existingExercise)) {
            return new i_2.b_2(false, "exercise(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Exercise).\n"
                    + " Expected:\n" + _infoExercise + "\n"
                    + " Found:\n" + _existingExercise);
        }
        // step has no namefit column, unlike exercise.
        final HashMap<String, a_2> _columnsStep = new HashMap<String, a_2>(4);
        _columnsStep.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStep.put("name", new a_2("name", "TEXT", false, 0, null, 1));
        _columnsStep.put("image", new a_2("image", "TEXT", false, 0, null, 1));
        _columnsStep.put("description", new a_2("description", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysStep = new HashSet<c_2.b_2>(0);
        final HashSet<d_2> _indicesStep = new HashSet<d_2>(0);
        final c_2 _infoStep = new c_2("step", _columnsStep, _foreignKeysStep, _indicesStep);
        final c_2 _existingStep = c_2.a(_db, "step");
        if (!_infoStep.equals(_existingStep)) {
            return new i_2.b_2(false, "step(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Step).\n"
                    + " Expected:\n" + _infoStep + "\n"
                    + " Found:\n" + _existingStep);
        }
        final HashMap<String, a_2> _columnsHistory = new HashMap<String, a_2>(5);
        _columnsHistory.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("date", new a_2("date", "TEXT", false, 0, null, 1));
        // calor is REAL NOT NULL in the table, hence true here.
        _columnsHistory.put("calor", new a_2("calor", "REAL", true, 0, null, 1));
        _columnsHistory.put("time", new a_2("time", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("exercise_count", new a_2("exercise_count", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysHistory = new HashSet<c_2.b_2>(0);
        final HashSet<d_2> _indicesHistory = new HashSet<d_2>(0);
        final c_2 _infoHistory = new c_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final c_2 _existingHistory = c_2.a(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
            return new i_2.b_2(false, "history(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.History).\n"
                    + " Expected:\n" + _infoHistory + "\n"
                    + " Found:\n" + _existingHistory);
        }
        // weight is REAL and required, while date may be null.
        final HashMap<String, a_2> _columnsWeight = new HashMap<String, a_2>(3);
        _columnsWeight.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWeight.put("weight", new a_2("weight", "REAL", true, 0, null, 1));
        _columnsWeight.put("date", new a_2("date", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysWeight = new HashSet<c_2.b_2>(0);
        final HashSet<d_2> _indicesWeight = new HashSet<d_2>(0);
        final c_2 _infoWeight = new c_2("weight", _columnsWeight, _foreignKeysWeight, _indicesWeight);
        final c_2 _existingWeight = c_2.a(_db, "weight");
        if (!_infoWeight.equals(_existingWeight)) {
            return new i_2.b_2(false, "weight(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Weight).\n"
                    + " Expected:\n" + _infoWeight + "\n"
                    + " Found:\n" + _existingWeight);
        }
        // Seven columns: hour, minutes, enable and enable_delete are required, while repeats and
        // title may be null.
        final HashMap<String, a_2> _columnsReminder = new HashMap<String, a_2>(7);
        _columnsReminder.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsReminder.put("hour", new a_2("hour", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("minutes", new a_2("minutes", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("repeats", new a_2("repeats", "TEXT", false, 0, null, 1));
        _columnsReminder.put("enable", new a_2("enable", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("enable_delete", new a_2("enable_delete", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("title", new a_2("title", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysReminder = new HashSet<c_2.b_2>(0);
        final HashSet<d_2> _indicesReminder = new HashSet<d_2>(0);
        final c_2 _infoReminder = new c_2("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final c_2 _existingReminder = c_2.a(_db, "reminder");
        if (!_infoReminder.equals(_existingReminder)) {
            return new i_2.b_2(false, "reminder(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Reminder).\n"
                    + " Expected:\n" + _infoReminder + "\n"
                    + " Found:\n" + _existingReminder);
        }
        // thirtydays keeps days as nullable TEXT.
        final HashMap<String, a_2> _columnsThirtyDays = new HashMap<String, a_2>(5);
        _columnsThirtyDays.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsThirtyDays.put("name", new a_2("name", "TEXT", false, 0, null, 1));
        _columnsThirtyDays.put("image", new a_2("image", "TEXT", false, 0, null, 1));
        _columnsThirtyDays.put("description", new a_2("description", "TEXT", false, 0, null, 1));
        _columnsThirtyDays.put("days", new a_2("days", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysThirtyDays = new HashSet<c_2.b_2>(0);
        final HashSet<d_2> _indicesThirtyDays = new HashSet<d_2>(0);
        final c_2 _infoThirtyDays = new c_2("thirtydays", _columnsThirtyDays, _foreignKeysThirtyDays, _indicesThirtyDays);
        final c_2 _existingThirtyDays = c_2.a(_db, "thirtydays");
        if (!_infoThirtyDays.equals(_existingThirtyDays)) {
            return new i_2.b_2(false, "thirtydays(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.ThirtyDay).\n"
                    + " Expected:\n" + _infoThirtyDays + "\n"
                    + " Found:\n" + _existingThirtyDays);
        }
        // Three required INTEGER columns besides id: progress, current_exercise and time.
        final HashMap<String, a_2> _columnsThirtyDaysHistory = new HashMap<String, a_2>(6);
        _columnsThirtyDaysHistory.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsThirtyDaysHistory.put("date", new a_2("date", "TEXT", false, 0, null, 1));
        _columnsThirtyDaysHistory.put("days", new a_2("days", "TEXT", false, 0, null, 1));
        _columnsThirtyDaysHistory.put("progress", new a_2("progress", "INTEGER", true, 0, null, 1));
        _columnsThirtyDaysHistory.put("current_exercise", new a_2("current_exercise", "INTEGER", true, 0, null, 1));
        _columnsThirtyDaysHistory.put("time", new a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysThirtyDaysHistory = new HashSet<c_2.b_2>(0);
        final HashSet<d_2> _indicesThirtyDaysHistory = new HashSet<d_2>(0);
        final c_2 _infoThirtyDaysHistory = new c_2("thirtydays_history", _columnsThirtyDaysHistory, _foreignKeysThirtyDaysHistory, _indicesThirtyDaysHistory);
        final c_2 _existingThirtyDaysHistory = c_2.a(_db, "thirtydays_history");
        if (!_infoThirtyDaysHistory.equals(_existingThirtyDaysHistory)) {
            return new i_2.b_2(false, "thirtydays_history(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.HistoryThirtyDays).\n"
                    + " Expected:\n" + _infoThirtyDaysHistory + "\n"
                    + " Found:\n" + _existingThirtyDaysHistory);
        }
        // The largest table, with eleven columns; lock and mark are stored as required INTEGER
        // values.
        final HashMap<String, a_2> _columnsCategory = new HashMap<String, a_2>(11);
        _columnsCategory.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("name", new a_2("name", "TEXT", false, 0, null, 1));
        _columnsCategory.put("namefit", new a_2("namefit", "TEXT", false, 0, null, 1));
        _columnsCategory.put("count", new a_2("count", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("type", new a_2("type", "TEXT", false, 0, null, 1));
        _columnsCategory.put("enable_delete", new a_2("enable_delete", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("image", new a_2("image", "TEXT", false, 0, null, 1));
        _columnsCategory.put("lock", new a_2("lock", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("mark", new a_2("mark", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("description", new a_2("description", "TEXT", false, 0, null, 1));
        _columnsCategory.put("short_description", new a_2("short_description", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysCategory = new HashSet<c_2.b_2>(0);
        final HashSet<d_2> _indicesCategory = new HashSet<d_2>(0);
        final c_2 _infoCategory = new c_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final c_2 _existingCategory = c_2.a(_db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
            return new i_2.b_2(false, "category(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Category).\n"
                    + " Expected:\n" + _infoCategory + "\n"
                    + " Found:\n" + _existingCategory);
        }
        // Reached only when all eight tables matched.
        return new i_2.b_2(true, null);
    }
}
