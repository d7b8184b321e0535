/*
 * Presenter for the workout result screen. saveResult records a finished workout: it updates or
 * inserts the thirty-day plan row, adds a dated history row, and raises the highest completed plan
 * day and the consecutive-day streak in shared preferences. It then fills the view with totals,
 * BMI, saved weight and newly earned trophies. saveWeight and saveMeasurements store a weight
 * entered on this screen and refresh the same views. The result and time fields are set by
 * saveResult and read later by getShareMessage and getData, so those two need saveResult to have
 * run first.
 */
package app.result.mvp;

import common.app.util.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.database.dao.HistoryDaoImpl;
import app.database.dao.WorkoutDaoImpl;
import app.database.entity.DayHistory;
import app.database.entity.ParcelableItem;
import app.database.entity.WorkoutItem;
import app.fitness.data.FitnessRepository;
import app.fitness.data.IgnoreErrorConsumer;
import app.fitness.data.IgnoreWeightSummaryConsumer;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.trophies.TrophyType;
import app.ui.AppPreferences;
import app.workout.model.EventCompleteDays;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ResultPresenter extends BasePresenter<ResultView> implements ResultPresenterContract{

    /**
     * Recorded in the history row and passed to showResult.
     */
    public float weight = 0;
    public long time = 0;
    public WorkoutItem result;

    public ResultPresenter(Context context, ResultView view) {
        super(context, view);
    }

    @Override
    public void saveWeight(String str, WeightUnit unitWeight) {
        // Empty text, or a number that is invalid for the chosen unit, stores nothing.
        if (TextUtils.isEmpty(str) || !Utils.isValidWeight(Utils.parseNumber(str), unitWeight)) {
            return;
        }
        // Dividing by the unit factor converts to the repository's unit. With a factor of 2, an
        // entry of 140 is saved as 70. Both success and error callbacks discard their values.
        App.repository.saveWeight(Float.parseFloat(str) / unitWeight.factor)
                .subscribe(IgnoreWeightSummaryConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
        // Preferences keep the number as entered, together with its unit.
        AppPreferences.getInstance(context).setSaveWeight(Utils.parseNumber(str), unitWeight);
    }

    @Override
    public String getShareMessage() {
        // result is null until saveResult runs.
        return context.getString(R.string.message_share_result, result.getTitle(),
                "http://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    @Override
    public void saveResult(WorkoutItem result, int completeExercise, long time) {
        this.result = result;
        this.time = time;

        FitnessRepository repository = App.repository;
        // Plan fields are only touched for workouts attached to a thirty-day plan.
        if (result.getThirtyDays() != null) {
            result.getThirtyDays().setProgress(100);
            result.getThirtyDays().setTime((int) time);
            result.getThirtyDays().setCurrentExercise(result.getExercises().size());
            // An id above zero means the row already exists. Otherwise the inserted id is written
            // back so that a later save updates that row.
            if (result.getThirtyDays().getId() > 0) {
                ((WorkoutDaoImpl) repository.database.workoutDao()).update(result.getThirtyDays());
            } else {
                int id = (int) ((WorkoutDaoImpl) repository.database.workoutDao()).insert(result.getThirtyDays());
                result.getThirtyDays().setId(id);
            }
        }
        // The history row is dated today, and the long time is narrowed to int.
        DayHistory history = new DayHistory(Utils.formatDate(Calendar.getInstance()), weight, (int) time, completeExercise);
        HistoryDaoImpl historyDao = (HistoryDaoImpl) repository.database.historyDao();
        // insert the history entry inside a database transaction
        historyDao.__db.assertNotSuspendingTransaction();
        // Same commit-or-roll-back pattern as the reminder writes: endTransaction keeps the insert
        // only if setTransactionSuccessful was reached.
        historyDao.__db.beginTransaction();
        try {
            historyDao.__insertionAdapterOfDayHistory.insert(history);
            historyDao.__db.setTransactionSuccessful();
        } finally {
            historyDao.__db.endTransaction();
        }

        if (result.getThirtyDays() != null) {
            AppPreferences appPreferences = AppPreferences.getInstance(context);
            boolean isNew = false;
            int completeThirtyDay = appPreferences.getCurrentThirtyDay();
            int thirtyDay = Utils.dayNumber(result.getThirtyDays().getDays());
            // The stored day only rises. With a stored 5, finishing day 3 leaves 5 and isNew
            // false. Finishing day 6 stores 6 and isNew true.
            if (completeThirtyDay < thirtyDay) {
                appPreferences.preferences.edit().putInt("currentThirtyDay", thirtyDay).apply();
                isNew = true;
            }
            // The event is posted whether or not the day is new.
            Utils.postEvent(new EventCompleteDays(result.getThirtyDays(), isNew));
        }

        view.showResult(completeExercise, weight, Utils.formatTotalTime(time));
        float progress = Utils.calculateBmi(context);
        String progressText = Utils.bmiStatus(context, progress);
        view.showBmi(progress, progressText);

        // show the saved weight
        updateWeightDisplay();

        // count consecutive training days
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        String selfDate = appPreferences.preferences.getString("self_date", "");
        boolean isNextDay;
        try {
            // With no stored date, isNextDay is true, so a stored 0 becomes 1.
            if (!TextUtils.isEmpty(selfDate)) {
                Calendar lastDate = Calendar.getInstance();
                // The date is parsed as dd/MM/yyyy. If parsing fails, the catch below treats the
                // run as the next day.
                lastDate.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(selfDate));
                // Adding one day before comparing year and day-of-year handles rollover. A stored
                // 31/12 becomes 1 January of the next year, and that matches a run on that date.
                lastDate.add(Calendar.DAY_OF_YEAR, 1);
                Calendar today = Calendar.getInstance();
                isNextDay = today.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR)
                        && today.get(Calendar.DAY_OF_YEAR) == lastDate.get(Calendar.DAY_OF_YEAR);
            } else {
                isNextDay = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isNextDay = true;
        }
        SharedPreferences.Editor editor = appPreferences.preferences.edit();
        // For example, a stored 4 becomes 5 when the run falls on the day after the stored date. A
        // second run on the same day keeps 4, and a run after a gap stores 0.
        int stored = appPreferences.preferences.getInt("self", 0);
        // The same-day test compares the stored string with Utils.today() directly. The next-day
        // test relies on parsing it.
        int self = selfDate.equals(Utils.today()) ? stored : isNextDay ? stored + 1 : 0;
        editor.putInt("self", self).apply();
        // Saving today's date after the count means the next run measures its gap from today.
        appPreferences.preferences.edit().putString("self_date", Utils.today()).apply();

        // show trophies
        int count = result.getCount();
        // count is read before the lambda. Trophies are computed on the io scheduler, with DAY_ONE
        // appended when markTrophyDone returns true, and the list is delivered on the main thread.
        disposables.add(Observable
                .fromCallable(() -> Utils.newWorkoutTrophies(count, time))
                .doOnNext(list -> {
                    if (Utils.markTrophyDone(TrophyType.DAY_ONE)) {
                        list.add(TrophyType.DAY_ONE);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTrophiesLoaded, Throwable::printStackTrace));
    }

    @Override
    public void saveMeasurements(float height, float weight, LengthUnit lengthUnit, WeightUnit weightUnit) {
        // Height and weight are stored as entered, and the weight log count is raised before the
        // repository gets the base-unit weight. These writes precede updateWeightDisplay, which
        // reads the weight back from preferences.
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        appPreferences.setSaveHeight(height, lengthUnit);
        appPreferences.setSaveWeight(weight, weightUnit);
        appPreferences.incrementWeightLogCount();
        App.repository.saveWeight(weight / weightUnit.factor)
                .subscribe(IgnoreWeightSummaryConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
        updateWeightDisplay();
        float progress = Utils.calculateBmi(context);
        String progressText = Utils.bmiStatus(context, progress);
        view.showBmi(progress, progressText);
        // Only weight-log trophies are offered here, not workout trophies.
        view.showTrophies(Utils.newWeightLogTrophies());

    }

    public void onTrophiesLoaded(ArrayList<TrophyType> list) {
        view.showTrophies(list);
    }

    /**
     * Converts the stored weight back into the chosen unit for display. A stored 70 with factor 2
     * shows "140.0". Zero or less shows an empty string.
     */
    public final void updateWeightDisplay() {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        WeightUnit weightUnit = appPreferences.getUnitWeight();
        float weight = appPreferences.getSaveWeight();
        weight *= weightUnit.factor;
        view.showWeight(weight <= 0 ? "" : String.valueOf(weight), weightUnit);
    }

    @Override
    public ParcelableItem getData() {
        // A plan workout returns its plan day. Any other workout returns its category.
        if (result.getThirtyDays() != null) {
            return result.getThirtyDays();
        }
        return result.getCategory();
    }
}
