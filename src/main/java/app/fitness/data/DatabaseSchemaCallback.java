/*
 * Room open-helper delegate for the app database: createAllTables issues the CREATE statements for
 * eight tables plus room_master_table, dropAllTables removes those eight, and onValidateSchema
 * rebuilds the expected TableInfo of each table and compares it with what the open file holds.
 * onCreate and onOpen pass the database on to the AppDatabase_Impl instance. RoomOpenHelper drives
 * these calls. The column definitions in createAllTables and in onValidateSchema are two copies of
 * one schema and must change together.
 */
package app.fitness.data;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.data.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds no schema state of its own; every method works on the SupportSQLiteDatabase passed in.
 */
public class DatabaseSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Receives the created and opened callbacks; it plays no part in creating, dropping or
     * validating tables.
     */
    public final AppDatabase_Impl database;

    /**
     * i is handed to RoomOpenHelper.Delegate as the schema version this delegate describes.
     */
    public DatabaseSchemaCallback(AppDatabase_Impl database, int i) {
        super(i);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Column lists here must match the Column entries in onValidateSchema(). Change them in both
        // places, or the check in onValidateSchema() reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `description` TEXT, `namefit` TEXT)");
        // Same shape as exercise without namefit; every text column allows NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `description` TEXT)");
        // calor, time and exercise_count are NOT NULL; the history Columns in onValidateSchema
        // mark exactly these three plus id as notNull.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `calor` REAL NOT NULL, `time` INTEGER NOT NULL, `exercise_count` INTEGER NOT NULL)");
        // weight stores the value as REAL NOT NULL, while date is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weight` REAL NOT NULL, `date` TEXT)");
        // reminder has five NOT NULL columns (id, hour, minutes, enable, enable_delete); repeats
        // and title may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `repeats` TEXT, `enable` INTEGER NOT NULL, `enable_delete` INTEGER NOT NULL, `title` TEXT)");
        // thirtydays reuses the exercise text columns, with days in place of namefit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thirtydays` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `description` TEXT, `days` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thirtydays_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `days` TEXT, `progress` INTEGER NOT NULL, `current_exercise` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // category has the most columns, eleven, matching the capacity and the entries of the
        // category map in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `namefit` TEXT, `count` INTEGER NOT NULL, `type` TEXT, `enable_delete` INTEGER NOT NULL, `image` TEXT, `lock` INTEGER NOT NULL, `mark` INTEGER NOT NULL, `description` TEXT, `short_description` TEXT)");
        // room_master_table is Room's bookkeeping table; onValidateSchema does not check it and
        // dropAllTables does not drop it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single hash row, so running
        // createAllTables again overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00c3fdda5951d7fe100bfd6754d863a1')");
    }

    /**
     * Used by a destructive migration: drops the eight tables so that createAllTables() makes them
     * anew.
     */
    @Override
    protected void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place; the next createAllTables replaces its hash row.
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
        // Runs after the tables exist and hands the same connection to the database object.
        database.onSchemaCreated(_db);
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase _db) {
        // Forwards the opened connection to the database object; this delegate keeps nothing from
        // it.
        database.onSchemaOpened(_db);
    }

    /**
     * Compares each table read from _db with its expected definition, in the same order the tables
     * are created in createAllTables(). It returns a failing result at the first mismatch, so later
     * tables go unchecked. The message names the table and prints both Expected and Found. A
     * passing result with no message is returned only when all eight tables match.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected exercise columns. The Column arguments are name, declared type, notNull,
        // position in the primary key (0 when the column is not part of it), default value, and a
        // final 1 that every column here shares.
        final HashMap<String, Column> _columnsExercise = new HashMap<String, Column>(5);
        // id is the only key column: notNull true and primary key position 1, matching INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL.
        _columnsExercise.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        // TEXT columns declared without NOT NULL pass notNull false. If the file had name TEXT NOT
        // NULL, the table read from it would differ here and the comparison below would fail.
        _columnsExercise.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsExercise.put("image", new Column("image", "TEXT", false, 0, null, 1));
        _columnsExercise.put("description", new Column("description", "TEXT", false, 0, null, 1));
        _columnsExercise.put("namefit", new Column("namefit", "TEXT", false, 0, null, 1));
        // Empty expected sets mean the table must have no foreign keys and no indices for the
        // comparison to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesExercise = new HashSet<Index>(0);
        // The expected TableInfo is built fresh on each call; nothing is cached between
        // validations.
        final TableInfo _infoExercise = new TableInfo("exercise", _columnsExercise, _foreignKeysExercise, _indicesExercise);
        // Reads the columns, foreign keys and indices of the table as stored in _db. A missing
        // table reads back with no columns and so never matches.
        final TableInfo _existingExercise = TableInfo.read(_db, "exercise");
        // TableInfo.equals compares the table name, columns, foreign keys and indices. A
        // difference in a single column's notNull or key position is enough to fail.
        if (!_infoExercise.equals(_existingExercise)) {
            // The text before the two dumps is the table name, followed by its entity class in
            // parentheses.
            return new RoomOpenHelper.ValidationResult(false, "exercise(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Exercise).\n"
                    + " Expected:\n" + _infoExercise + "\n"
                    + " Found:\n" + _existingExercise);
        }
        // step follows the same pattern with four columns, all nullable TEXT except id.
        final HashMap<String, Column> _columnsStep = new HashMap<String, Column>(4);
        _columnsStep.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsStep.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsStep.put("image", new Column("image", "TEXT", false, 0, null, 1));
        _columnsStep.put("description", new Column("description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesStep = new HashSet<Index>(0);
        final TableInfo _infoStep = new TableInfo("step", _columnsStep, _foreignKeysStep, _indicesStep);
        final TableInfo _existingStep = TableInfo.read(_db, "step");
        if (!_infoStep.equals(_existingStep)) {
            return new RoomOpenHelper.ValidationResult(false, "step(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Step).\n"
                    + " Expected:\n" + _infoStep + "\n"
                    + " Found:\n" + _existingStep);
        }
        // Map capacity 5 equals the number of columns put into it; the same holds for each table's
        // map.
        final HashMap<String, Column> _columnsHistory = new HashMap<String, Column>(5);
        _columnsHistory.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("date", new Column("date", "TEXT", false, 0, null, 1));
        // calor is REAL with notNull true, the counterpart of REAL NOT NULL in createAllTables.
        _columnsHistory.put("calor", new Column("calor", "REAL", true, 0, null, 1));
        _columnsHistory.put("time", new Column("time", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("exercise_count", new Column("exercise_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesHistory = new HashSet<Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "history(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.History).\n"
                    + " Expected:\n" + _infoHistory + "\n"
                    + " Found:\n" + _existingHistory);
        }
        // The weight column is REAL notNull and date is nullable TEXT.
        final HashMap<String, Column> _columnsWeight = new HashMap<String, Column>(3);
        _columnsWeight.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsWeight.put("weight", new Column("weight", "REAL", true, 0, null, 1));
        _columnsWeight.put("date", new Column("date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesWeight = new HashSet<Index>(0);
        final TableInfo _infoWeight = new TableInfo("weight", _columnsWeight, _foreignKeysWeight, _indicesWeight);
        final TableInfo _existingWeight = TableInfo.read(_db, "weight");
        if (!_infoWeight.equals(_existingWeight)) {
            return new RoomOpenHelper.ValidationResult(false, "weight(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Weight).\n"
                    + " Expected:\n" + _infoWeight + "\n"
                    + " Found:\n" + _existingWeight);
        }
        // Seven expected reminder columns, mirroring the reminder CREATE statement.
        final HashMap<String, Column> _columnsReminder = new HashMap<String, Column>(7);
        _columnsReminder.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsReminder.put("hour", new Column("hour", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("minutes", new Column("minutes", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("repeats", new Column("repeats", "TEXT", false, 0, null, 1));
        _columnsReminder.put("enable", new Column("enable", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("enable_delete", new Column("enable_delete", "INTEGER", true, 0, null, 1));
        _columnsReminder.put("title", new Column("title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesReminder = new HashSet<Index>(0);
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
        if (!_infoReminder.equals(_existingReminder)) {
            return new RoomOpenHelper.ValidationResult(false, "reminder(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Reminder).\n"
                    + " Expected:\n" + _infoReminder + "\n"
                    + " Found:\n" + _existingReminder);
        }
        // thirtydays holds days as nullable TEXT next to name, image and description.
        final HashMap<String, Column> _columnsThirtyDays = new HashMap<String, Column>(5);
        _columnsThirtyDays.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsThirtyDays.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsThirtyDays.put("image", new Column("image", "TEXT", false, 0, null, 1));
        _columnsThirtyDays.put("description", new Column("description", "TEXT", false, 0, null, 1));
        _columnsThirtyDays.put("days", new Column("days", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThirtyDays = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesThirtyDays = new HashSet<Index>(0);
        final TableInfo _infoThirtyDays = new TableInfo("thirtydays", _columnsThirtyDays, _foreignKeysThirtyDays, _indicesThirtyDays);
        final TableInfo _existingThirtyDays = TableInfo.read(_db, "thirtydays");
        if (!_infoThirtyDays.equals(_existingThirtyDays)) {
            return new RoomOpenHelper.ValidationResult(false, "thirtydays(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.ThirtyDay).\n"
                    + " Expected:\n" + _infoThirtyDays + "\n"
                    + " Found:\n" + _existingThirtyDays);
        }
        // progress, current_exercise and time are INTEGER notNull; date and days are nullable
        // TEXT.
        final HashMap<String, Column> _columnsThirtyDaysHistory = new HashMap<String, Column>(6);
        _columnsThirtyDaysHistory.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsThirtyDaysHistory.put("date", new Column("date", "TEXT", false, 0, null, 1));
        _columnsThirtyDaysHistory.put("days", new Column("days", "TEXT", false, 0, null, 1));
        _columnsThirtyDaysHistory.put("progress", new Column("progress", "INTEGER", true, 0, null, 1));
        _columnsThirtyDaysHistory.put("current_exercise", new Column("current_exercise", "INTEGER", true, 0, null, 1));
        _columnsThirtyDaysHistory.put("time", new Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThirtyDaysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesThirtyDaysHistory = new HashSet<Index>(0);
        final TableInfo _infoThirtyDaysHistory = new TableInfo("thirtydays_history", _columnsThirtyDaysHistory, _foreignKeysThirtyDaysHistory, _indicesThirtyDaysHistory);
        final TableInfo _existingThirtyDaysHistory = TableInfo.read(_db, "thirtydays_history");
        if (!_infoThirtyDaysHistory.equals(_existingThirtyDaysHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "thirtydays_history(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.HistoryThirtyDays).\n"
                    + " Expected:\n" + _infoThirtyDaysHistory + "\n"
                    + " Found:\n" + _existingThirtyDaysHistory);
        }
        // count, enable_delete, lock and mark are INTEGER notNull; the other six non-key columns
        // are nullable TEXT.
        final HashMap<String, Column> _columnsCategory = new HashMap<String, Column>(11);
        _columnsCategory.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsCategory.put("namefit", new Column("namefit", "TEXT", false, 0, null, 1));
        _columnsCategory.put("count", new Column("count", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("type", new Column("type", "TEXT", false, 0, null, 1));
        _columnsCategory.put("enable_delete", new Column("enable_delete", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("image", new Column("image", "TEXT", false, 0, null, 1));
        _columnsCategory.put("lock", new Column("lock", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("mark", new Column("mark", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("description", new Column("description", "TEXT", false, 0, null, 1));
        _columnsCategory.put("short_description", new Column("short_description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<Index> _indicesCategory = new HashSet<Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
            return new RoomOpenHelper.ValidationResult(false, "category(com.zalnotec.thirtydayfitnesschallenge.loseweight.data.entity.Category).\n"
                    + " Expected:\n" + _infoCategory + "\n"
                    + " Found:\n" + _existingCategory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
