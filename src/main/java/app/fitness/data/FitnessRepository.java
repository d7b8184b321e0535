/*
 * Wraps a Room database built from a bundled asset and turns its tables, app preferences and
 * string-array resources into the objects screens show: the home slider, the thirty-day plan,
 * training groups, workout exercise lists, month history, weight statistics and achievement
 * badges. Most reads go through the DAOs on the public database field. Several queries are written
 * by hand with RoomSQLiteQuery and cursors, and each one releases its pooled query together with
 * the cursor in a finally block. Weight and home data come as RxJava Singles that do their work on
 * subscription, while the other methods run synchronously on the caller's thread. Custom
 * categories are linked to their exercise rows through a shared namefit string.
 */
package app.fitness.data;

import androidx.room.util.CursorUtil;
import common.app.util.Utils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.database.dao.ReminderDaoImpl;
import app.database.entity.Achievement;
import app.database.entity.CategoryGroup;
import app.database.entity.CustomExercise;
import app.database.entity.DayExercise;
import app.database.entity.DayHistory;
import app.database.entity.DayProgress;
import app.database.entity.Exercise;
import app.database.entity.ExerciseCategory;
import app.database.entity.HomeData;
import app.database.entity.MonthProgress;
import app.database.entity.ParcelableItem;
import app.database.entity.Reminder;
import app.database.entity.WeightEntry;
import app.database.entity.WeightSummary;
import app.database.entity.WorkoutItem;
import app.trophies.TrophyType;
import app.ui.AppPreferences;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.data.AppDatabase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no state besides the database handle, so every call reads or writes it directly, and each
 * new instance builds its own Room database object.
 */
public class FitnessRepository implements Marker {

    /**
     * Public and assigned once in the constructor, so callers can also reach the DAOs directly.
     */
    public AppDatabase database;

    public FitnessRepository(Context context) {
        // On first creation Room copies the packaged asset into "fsthirtydays.db", so the
        // category, exercise and thirty-day rows ship with the app. fallbackToDestructiveMigration
        // drops existing data when a schema change has no migration, and allowMainThreadQueries
        // lets the synchronous methods below run on any thread.
        database = Room
                .databaseBuilder(context, AppDatabase.class, "fsthirtydays.db")
                .createFromAsset("databases/fsthirtydays.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    // Observables

    public SingleSource<HomeData> observeStats(Boolean forToday) {
        // fromCallable defers loadHomeData until subscription and repeats the whole load on every
        // subscription.
        return Single.fromCallable(this::loadHomeData);
    }

    // stats

    public Single<WeightSummary> saveWeight(float weight) {
        // Upserts by today's formatted date, which keeps at most one entry per calendar day;
        // saving twice on the same day overwrites the earlier weight instead of adding a row.
        return Single.fromCallable(() -> {
            String currentDay = Utils.formatDate(Calendar.getInstance());
            WeightEntry weightEntry = database.weightDao().findByDate(currentDay);
            if (weightEntry == null) {
                weightEntry = new WeightEntry(weight, currentDay);
                database.weightDao().insert(weightEntry);
            } else {
                weightEntry.setWeight(weight);
                database.weightDao().update(weightEntry);
            }
            return true;
        }).flatMap(aBoolean -> {
            // This runs only after the save has succeeded, so the min, max and average calls,
            // which execute at once while the list is built rather than on subscription, already
            // see the new weight. The history Single is deferred and loads when zip subscribes to
            // it.
            List<Single<?>> list = new ArrayList<>();
            list.add(observeWeightHistory());
            list.add(Single.just(database.weightDao().minWeight()));
            list.add(Single.just(database.weightDao().maxWeight()));
            list.add(Single.just(database.weightDao().averageWeight()));

            // The zip indexes must match the add order above: 0 is the history list, then min, max
            // and average as floats.
            return Single.zip(list, objects -> new WeightSummary((List) objects[0],(float) objects[1],
                    (float) objects[2],
                    (float) objects[3]));
        });
    }

    /**
     * A deferred wrapper, so loadWeightHistory runs again on each subscription.
     */
    public final Single<List<WeightEntry>> observeWeightHistory() {
        return Single.fromCallable(this::loadWeightHistory);
    }

    // home

    public HomeData loadHomeData() {
        List<ExerciseCategory> exerciseCategories = loadCategories();
        List<DayProgress> thirtyDays = loadThirtyDays();
        // The totals are computed from the same thirty-day list that is returned, so the summary
        // matches the days shown.
        MonthProgress progress = sumProgress(thirtyDays);
        return new HomeData(exerciseCategories, thirtyDays, progress);
    }

    // train

    public List<CategoryGroup> loadTrainings() {
        // Pairs title i with type i from two parallel string arrays. The type array must have at
        // least as many entries as the title array, or the lookup throws
        // ArrayIndexOutOfBoundsException. Groups come out in title order, each holding the
        // categories whose type matches.
        List<CategoryGroup> trainings = new ArrayList<>();

        String[] traningTitles = App.instance.getResources().getStringArray(R.array.traning_title);
        String[] trainingType = App.instance.getResources().getStringArray(R.array.training);

        for (int i = 0; i < traningTitles.length; i++) {
            String type = trainingType[i];

            List<ExerciseCategory> categories = database.categoryDao().loadByType(type);
            if (categories == null) categories = new ArrayList<>();
            if (i == traningTitles.length - 1) {
                // empty slot at the end of the last group, used to create a custom category
                categories.add(null);
            }

            trainings.add(new CategoryGroup(traningTitles[i], categories));
        }
        return trainings;
    }

    // custom

    public CategoryGroup loadCustomCategory() {
        // Follows the same trailing-null convention as loadTrainings, so N saved custom categories
        // give N+1 entries; for example, two categories give [c1, c2, null].
        List<ExerciseCategory> categories = database.categoryDao().loadByType("custom");
        if (categories == null) categories = new ArrayList<>();
        categories.add(null);
        return new CategoryGroup(App.instance.getString(R.string.custom), categories);
    }

    // workout

    public WorkoutItem loadDetail(ParcelableItem item) {
        // A category loads its exercises by namefit from the exercise table, and a thirty-day
        // entry loads them by its days name from the thirtydays table. Any other item type returns
        // a WorkoutItem whose exercise list is never set.
        WorkoutItem workoutItem = new WorkoutItem();

        List<Exercise> exercises;
        if (item instanceof ExerciseCategory) {
            ExerciseCategory c = (ExerciseCategory) item;
            workoutItem.setCategory(c);
            exercises = loadExercises(c.getNamefit());
        } else if (item instanceof DayProgress) {
            DayProgress p = (DayProgress) item;
            workoutItem.setThirtyDays(p);
            exercises = loadExercisesByDays(p.getDays());
        } else {
            return workoutItem;
        }

        workoutItem.setExercises(exercises);

        return workoutItem;
    }

    // month
    public List<DayHistory> loadMonthProgress(int year, int month) {
        // Returns only the days of the month that have a history row, in date order, and skips
        // days without one instead of filling them. The month argument uses Calendar's zero-based
        // numbering, so 0 is January.
        List<DayHistory> dayProgresses = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Day 1 first, so that setting the month cannot roll over into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // getActualMaximum depends on the month and leap year; for example, month 1 of 2024 gives
        // 29, so the loop queries 29 dates.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= maxDay; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            DayHistory history = database.historyDao().findByDate(Utils.formatDate(calendar));
            if (history != null) dayProgresses.add(history);

        }
        return dayProgresses;
    }

    /**
     * Gives one result per exercise, in the same order and including whatever findByImage returns
     * for an image it cannot find, so index i of the result lines up with exercises.get(i).
     */
    public List loadExerciseImages(List<Exercise> exercises) {
        List<Object> images = new ArrayList<>();
        for (Exercise exercise : exercises) {
            images.add(database.stepDao().findByImage(exercise.getImage()));
        }
        return images;
    }

    /**
     * Public entry to sumProgress for callers that already hold a list of days.
     */
    public MonthProgress calculateProgress(List<DayProgress> progresses) {
        return sumProgress(progresses);
    }

    public List<Achievement> buildAchievements(Context context) {
        // Builds eight groups of related trophies through buildBadges, and the first trophy of
        // each group supplies the group's label. The last group has four tiers instead of three.
        List<Achievement> achievements = new ArrayList<>();
        achievements.add(buildBadges(context, TrophyType.DAY_ONE, TrophyType.SCOUT, TrophyType.PHILANTHROPIST));
        achievements.add(buildBadges(context, TrophyType.DISCIPLINE_7, TrophyType.DISCIPLINE_14, TrophyType.DISCIPLINE_30));
        achievements.add(buildBadges(context, TrophyType.POWER_WILL, TrophyType.POWER_WILL_50, TrophyType.POWER_WILL_100));
        achievements.add(buildBadges(context, TrophyType.TIME_1, TrophyType.TIME_12, TrophyType.TIME_24));
        achievements.add(buildBadges(context, TrophyType.STEP_BY_STEP_10, TrophyType.STEP_BY_STEP_50, TrophyType.STEP_BY_STEP_100));
        achievements.add(buildBadges(context, TrophyType.HEROIC_WORK_15, TrophyType.HEROIC_WORK_20, TrophyType.HEROIC_WORK_25));
        achievements.add(buildBadges(context, TrophyType.MOVING_FORWARD, TrophyType.MOVING_FORWARD_10, TrophyType.MOVING_FORWARD_15));
        achievements.add(buildBadges(context, TrophyType.OVERACHIEVER, TrophyType.OVERACHIEVER_6, TrophyType.OVERACHIEVER_12, TrophyType.OVERACHIEVER_24));
        return achievements;
    }

    // custom

    public ExerciseCategory createCustomCategory(String name, List<CustomExercise> customExercises, String categoryImage) {
        // The namefit is generated before the category row is inserted, so it comes from the
        // highest existing category id. The exercises carry it as the key that loadExercises and
        // updateCustomCategory later use to find them.
        String namefit = createTrainingNamefit();

        ArrayList<Exercise> entries = new ArrayList<>();
        for (CustomExercise customExercise : customExercises) {
            entries.add(new Exercise(customExercise.getName(),
                    customExercise.getImage(),
                    customExercise.getDescription(),
                    namefit));
        }

        database.exerciseDao().insertAll(entries);

        ExerciseCategory custom = new ExerciseCategory();
        custom.setName(name);
        custom.setNamefit(namefit);
        custom.setCount(customExercises.size());
        custom.setEnableDelete(true);
        custom.setImage(categoryImage);
        custom.setType("custom");
        // The insert returns the new row id as a long. It is narrowed to int and stored on the
        // returned object so that later updates and deletes address the right row.
        custom.setId((int) database.categoryDao().insert(custom));

        return custom;
    }

    public ExerciseCategory updateCustomCategory(ExerciseCategory e, List<CustomExercise> customExercises, String name, String categoryImage) {
        // Replaces the whole exercise set: every row with this namefit is deleted and the new list
        // is inserted under the same namefit, so removed, reordered or edited exercises need no
        // per-row comparison. The category keeps its id and namefit, and only its name, image,
        // count and flags change.
        String namefit = e.getNamefit();
        database.exerciseDao().deleteByNamefit(namefit);
        ArrayList<Exercise> entries = new ArrayList<>();
        for (CustomExercise customExercise : customExercises) {
            entries.add(new Exercise(customExercise.getName(),
                    customExercise.getImage(),
                    customExercise.getDescription(),
                    namefit));
        }
        database.exerciseDao().insertAll(entries);
        e.setName(name);
        e.setType("custom");
        e.setEnableDelete(true);
        e.setCount(customExercises.size());
        e.setImage(categoryImage);
        database.categoryDao().update(e);
        return e;
    }

    // reset
    public Boolean resetProgress(List<ParcelableItem> dayProgresses) {
        // Deletes only DayProgress items with a positive id. Placeholders from loadThirtyDays
        // carry id 0 and have no stored row, and other item types are ignored.
        for (ParcelableItem item : dayProgresses) {
            if (item instanceof DayProgress) {
                DayProgress day = (DayProgress) item;
                if (day.getId() > 0) {
                    database.workoutDao().deleteById(day.getId());
                }
            }
        }
        // The preference reset runs even when no rows were deleted, and the method returns true
        // whenever it finishes without throwing.
        AppPreferences.getInstance(App.instance).resetThirtyDay();
        return true;
    }

    // reminder

    public void insertReminder(Reminder reminder) {
        // Uses the generated implementation's insertion adapter instead of a public DAO method, so
        // database.reminderDao() must return a ReminderDaoImpl or the cast throws
        // ClassCastException.
        ReminderDaoImpl reminderDao = (ReminderDaoImpl) database.reminderDao();
        database.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If the insert throws, the transaction rolls back and the exception propagates
        // to the caller.
        database.beginTransaction();
        try {
            reminderDao.__insertionAdapterOfReminder.insert(reminder);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Saves the changed reminder over its row.
     */
    public void updateReminder(Reminder reminder) {
        ReminderDaoImpl reminderDao = (ReminderDaoImpl) database.reminderDao();
        // Uses the same transaction pattern as insertReminder. The update adapter matches the row
        // by the reminder's primary key, so a reminder that was never inserted changes nothing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            reminderDao.__updateAdapterOfReminder.handle(reminder);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Builds the plan from the date stored under "startThirtyDay", or from today when that value
     * is empty. Each of the 30 entries comes from thirtydays_history for its date, or is a
     * placeholder named "day1" to "day30" with id 0 and progress 0.
     */
    public final List<DayProgress> loadThirtyDays() {
        List<DayProgress> thirtyDays = new ArrayList<>();
        String startDateTyritDay = AppPreferences.getInstance(App.instance).preferences.getString("startThirtyDay", "");
        Calendar thirtyDate = Utils.parseDate(TextUtils.isEmpty(startDateTyritDay) ? Utils.formatDate(Calendar.getInstance()) : startDateTyritDay);

        // day names that are marked as rest days
        RoomSQLiteQuery restDayQuery = RoomSQLiteQuery.acquire("select days from thirtydays where image='restday'", 0);
        database.assertNotSuspendingTransaction();
        Cursor restDayCursor = DBUtil.query(database, restDayQuery, false, null);
        List<String> restDays;
        try {
            restDays = new ArrayList<>(restDayCursor.getCount());
            while (restDayCursor.moveToNext()) {
                restDays.add(restDayCursor.getString(0));
            }
        } finally {
            restDayCursor.close();
            restDayQuery.release();
        }

        // The calendar is shifted in place after the first pass, so entry i holds the start date
        // plus i days. For example, a start on the 30th of a 31-day month puts entry 2 on the 1st
        // of the next month, because Calendar rolls the month over.
        for (int i = 0; i < 30; i++) {
            if (i > 0) thirtyDate.add(Calendar.DAY_OF_MONTH, 1);
            String currentDate = Utils.formatDate(thirtyDate);

            // Acquires a fresh pooled query for each day and releases it in finally. A null date
            // binds NULL, and "date=?" then matches no rows in SQL, which leads to the placeholder
            // path.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from thirtydays_history where date=?", 1);
            if (currentDate == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, currentDate);
            }
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, query, false, null);
            DayProgress dayProgress;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
                int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                int currentExerciseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current_exercise");
                int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                // Only the first matching row is used if several history rows share a date.
                if (cursor.moveToFirst()) {
                    dayProgress = new DayProgress();
                    dayProgress.setId(cursor.getInt(idIndex));
                    dayProgress.setDate(cursor.getString(dateIndex));
                    dayProgress.setDays(cursor.getString(daysIndex));
                    dayProgress.setProgress(cursor.getInt(progressIndex));
                    dayProgress.setCurrentExercise(cursor.getInt(currentExerciseIndex));
                    dayProgress.setTime(cursor.getInt(timeIndex));
                } else {
                    dayProgress = null;
                }
            } finally {
                cursor.close();
                query.release();
            }

            if (dayProgress == null) {
                // The placeholder name follows the loop position, not a stored value: i = 0 gives
                // "day1" and i = 29 gives "day30". The rest-day check below and
                // loadExercisesByDays, through loadDetail, compare against these names.
                String currentDay = "day" + (i + 1);
                dayProgress = new DayProgress(0, currentDate, currentDay, 0);
            }

            String days = dayProgress.getDays();
            boolean restDay = false;
            // A linear search: a day counts as rest when its days name equals the days value of
            // any thirtydays row whose image is 'restday'.
            for (String restDayName : restDays) {
                if (days.equals(restDayName)) {
                    restDay = true;
                    break;
                }
            }
            dayProgress.setRestDay(restDay);

            thirtyDays.add(dayProgress);
        }
        return thirtyDays;
    }

    public final String createTrainingNamefit() {
        // Reads the highest category id, and an empty table gives 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id from category order by id desc limit 1", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        int maxKey;
        try {
            maxKey = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        // Joins text rather than adding numbers: "training_", then the max id, then the digit 1. A
        // max id of 12 yields "training_121", and an empty table yields "training_01".
        StringBuilder namefit = new StringBuilder().append("training_")
                .append(maxKey)
                .append(1);
        return namefit.toString();
    }

    public final <T extends ParcelableItem> MonthProgress sumProgress(List<T> dayProgresses) {
        // Adds up the progress of every DayProgress and counts the days whose progress is
        // non-zero, skipping other item types. For example, progress values 100, 40 and 0 give
        // MonthProgress(140, 2).
        double sum = 0;
        int count = 0;
        for (ParcelableItem item : dayProgresses) {
            if (item instanceof DayProgress) {
                DayProgress d = (DayProgress) item;
                sum += d.getProgress();
                if (d.getProgress() != 0) {
                    count++;
                }
            }
        }

        // The sum is accumulated as a double and truncated to int here.
        return new MonthProgress((int) sum, count);
    }

    public final Achievement buildBadges(Context context, TrophyType... trophies) {
        // trophyTypes keeps every tier of the group, earned or not. badges holds only the ordinals
        // of the tiers that preferences mark as done; if only SCOUT is done, badges holds just
        // SCOUT.ordinal().
        List<TrophyType> trophyTypes = Arrays.asList(trophies);
        List<Integer> badges = new ArrayList<>();
        AppPreferences preferences = AppPreferences.getInstance(context);
        for (TrophyType type : trophies) {
            if (preferences.isItemDone(type)) {
                badges.add(type.ordinal());
            }
        }
        // Needs at least one trophy, since a call with empty varargs throws
        // ArrayIndexOutOfBoundsException here.
        return new Achievement(trophies[0].categoryRes, trophyTypes, badges);
    }

    public List<WeightEntry> loadWeightHistory() {
        List<WeightEntry> entries = new ArrayList<>();

        // Produces one entry per day, starting six months before today and running for the number
        // of days daysBetween returns up to a month ahead. Days with no stored weight get a
        // WeightEntry of 0, so the list has no gaps.
        Calendar weightCal = Calendar.getInstance();
        // last 6 month for weight
        weightCal.add(Calendar.MONTH, -6);

        Calendar endCalendar = Calendar.getInstance();
        // up to one month ahead so the current month is included
        endCalendar.add(Calendar.MONTH, 1);
        int days = Utils.daysBetween(weightCal, endCalendar);
        for (int index = 1; index <= days; index++) {
            String currentDate = Utils.formatDate(weightCal);
            WeightEntry weight = database.weightDao().findByDate(currentDate);
            if (weight == null) weight = new WeightEntry(0, currentDate);
            entries.add(weight);
            // The calendar advances after the date is formatted, so the first entry is the start
            // date itself.
            weightCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return entries;
    }

    public final List<ExerciseCategory> loadCategories() {
        List<ExerciseCategory> exerciseCategories = new ArrayList<>();
        // Looks up each name in slide_home by namefit. A name with no matching category adds null
        // at its position instead of being dropped, so positions stay aligned with the array.
        String[] slideHome = App.instance.getResources().getStringArray(R.array.slide_home);
        for (String namefit : slideHome) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from category where namefit=?", 1);
            if (namefit == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, namefit);
            }
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, query, false, null);
            ExerciseCategory category;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int namefitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "namefit");
                int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int enableDeleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enable_delete");
                int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                int lockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
                int markIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mark");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int shortDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short_description");
                if (cursor.moveToFirst()) {
                    category = new ExerciseCategory();
                    category.setId(cursor.getInt(idIndex));
                    category.setName(cursor.getString(nameIndex));
                    category.setNamefit(cursor.getString(namefitIndex));
                    category.setCount(cursor.getInt(countIndex));
                    category.setType(cursor.getString(typeIndex));
                    category.setEnableDelete(cursor.getInt(enableDeleteIndex) != 0);
                    category.setImage(cursor.getString(imageIndex));
                    category.setLock(cursor.getInt(lockIndex));
                    category.setMark(cursor.getInt(markIndex) != 0);
                    category.setDescription(cursor.getString(descriptionIndex));
                    category.setShortDescription(cursor.getString(shortDescriptionIndex));
                } else {
                    category = null;
                }
            } finally {
                cursor.close();
                query.release();
            }
            exerciseCategories.add(category);
        }
        // add space
        exerciseCategories.add(0, null);
        // The result is one longer than slide_home and starts with null; for example, three names
        // give [null, c1, c2, c3].
        return exerciseCategories;
    }

    /**
     * Returns every exercise row tagged with this namefit, in query order. A name with no match,
     * or a null namefit (NULL never compares equal in SQL), gives an empty list.
     */
    public final List<Exercise> loadExercises(String namefit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from exercise where namefit=?", 1);
        if (namefit == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, namefit);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<Exercise> exercises;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int namefitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "namefit");
            exercises = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Exercise exercise = new Exercise();
                exercise.setId(cursor.getInt(idIndex));
                exercise.setName(cursor.getString(nameIndex));
                exercise.setImage(cursor.getString(imageIndex));
                exercise.setDescription(cursor.getString(descriptionIndex));
                exercise.setNamefit(cursor.getString(namefitIndex));
                exercises.add(exercise);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return exercises;
    }

    public final List<Exercise> loadExercisesByDays(String days) {
        // Reads the thirtydays table, the same one whose 'restday' rows feed the rest-day list in
        // loadThirtyDays. Each row is converted through DayExercise.mapToExercise, so callers get
        // the same Exercise type as for categories.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from thirtydays where days=?", 1);
        if (days == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, days);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<DayExercise> dayExercises;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
            dayExercises = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DayExercise dayExercise = new DayExercise();
                dayExercise.setId(cursor.getInt(idIndex));
                dayExercise.setName(cursor.getString(nameIndex));
                dayExercise.setImage(cursor.getString(imageIndex));
                dayExercise.setDescription(cursor.getString(descriptionIndex));
                dayExercise.setDays(cursor.getString(daysIndex));
                dayExercises.add(dayExercise);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Conversion happens after the cursor is closed, so the mapping never holds the cursor
        // open.
        List<Exercise> exercises = new ArrayList<>();
        for (DayExercise dayExercise : dayExercises) {
            exercises.add(DayExercise.mapToExercise(dayExercise));
        }
        return exercises;
    }

    /**
     * The array must hold three lists followed by the max, min and average floats in this order, or
     * the casts throw ClassCastException.
     */
    public static WeightSummary buildStats(Object[] objects) {
        // Takes the three lists at indexes 0 to 2 unchanged, then passes objects[4] before
        // objects[3], with objects[5] last. saveWeight builds its summary differently, from one
        // list and three floats.
        return new WeightSummary((List) objects[0],
                (List) objects[1],
                (List) objects[2],
                (float) objects[4],
                (float) objects[3],
                (float) objects[5]);
    }

}
