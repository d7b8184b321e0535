/*
 * Builds what the progress screen shows from workout history, weight records and the current
 * month's days: summary counts, calendar flags, a weight chart and BMI text. refresh zips six
 * sources through FitnessRepository::buildStats into a WeightSummary and hands it to
 * onProgressLoaded on the main thread. Saving a weight goes through updateGoal to onGoalSaved,
 * which redraws the chart and looks up weight-log trophies. Weights go to the repository divided
 * by the unit's factor and are multiplied by it for display. Subscriptions join the inherited
 * disposables, and every buildChart call rewrites the shared labels list.
 */
package ui.progress;

import common.app.util.Utils;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import android.content.Context;

import app.database.dao.HistoryDaoImpl;
import app.database.dao.HistoryListCallable;
import app.database.entity.DayHistory;
import app.database.entity.WeightEntry;
import app.database.entity.WeightSummary;
import app.fitness.data.FitnessRepository;
import app.fitness.data.IgnoreErrorConsumer;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.ui.AppPreferences;

import com.applandeo.materialcalendarview.EventDay;
import com.github.mikephil.charting.data.Entry;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ProgressPresenter
        extends BasePresenter<ProgressView>
        implements ProgressPresenterContract {

    public ProgressPresenter(Context context, ProgressView view) {
        super(context, view);
    }

    /**
     * Cleared and refilled by each buildChart call and passed to showChart as this same object, so
     * a later chart build also changes the list the view received earlier.
     */
    public List<String> labels = new ArrayList<>();

    @Override
    public void updateGoal(float value, WeightUnit unit) {
        FitnessRepository repository = App.repository;
        // The entered value is divided by the unit's factor, the inverse of the multiplication
        // buildChart and showGoalSummary use for display; the result reaches onGoalSaved, and
        // failures go to onError, which hides loading.
        Disposable disposable = repository.saveWeight(value / unit.factor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weightSummary ->
                        onGoalSaved(value, unit, weightSummary),
                        this::onError);
        disposables.add(disposable);
    }

    @Override
    public void refresh() {
        view.showLoading();
        FitnessRepository repository = App.repository;
        // These three DAO reads run directly on the thread that calls refresh, not on the io
        // scheduler; a null result is replaced by 0f when the sources are built.
        Float maxWeight = repository.database.weightDao().maxWeight();
        Float minWeight = repository.database.weightDao().minWeight();
        Float averageWeight = repository.database.weightDao().averageWeight();
        // Keep this order: the list goes as-is with FitnessRepository::buildStats to Observable.zip.
        ArrayList<Observable<?>> combine = new ArrayList<>();
        HistoryDaoImpl historyDao = (HistoryDaoImpl) repository.database.historyDao();
        // A query with no bound arguments, wrapped by RxRoom so the source watches the history
        // table rather than emitting a single result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from history", 0);
        combine.add(RxRoom.createObservable(historyDao.__db, false, new String[]{"history"},
                new HistoryListCallable(historyDao, query)));
        combine.add(Observable.fromCallable(() -> repository.loadWeightHistory()));
        // Calendar.MONTH is zero-based, so January gives 0, the same form loadMonth passes for a
        // calendar page.
        int month = Calendar.getInstance()
                .get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        combine.add(Observable.fromCallable(() -> repository.loadMonthProgress(year, month)));
        combine.add(Observable.just(maxWeight != null ? maxWeight : 0f));
        combine.add(Observable.just(minWeight != null ? minWeight : 0f));
        combine.add(Observable.just(averageWeight != null ? averageWeight : 0f));
        // zip hands buildStats an Object[] with one item per source in list order: histories,
        // weight history, month progress, then max, min and average. The last five emit once, so
        // one summary results even if the Room source emits again.
        Observable<WeightSummary> stats = Observable.zip(combine,
                FitnessRepository::buildStats);
        // deliver the combined statistics after a one-second delay
        Disposable disposable = stats.delay(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgressLoaded,
                        this::onLoadError);
        disposables.add(disposable);
        // Runs at once from preferences, before the delayed statistics arrive.
        showGoalSummary();
    }

    @Override
    public void saveProgress(float height,
                             float weight,
                             LengthUnit lengthUnit,
                             WeightUnit weightUnit) {
        // Height and weight go to preferences first. updateGoal then saves the weight through the
        // repository, and only on success does onGoalSaved write it to preferences again and raise
        // the log count.
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.setSaveHeight(height, lengthUnit);
        preferences.setSaveWeight(weight, weightUnit);
        updateGoal(weight, weightUnit);
    }

    /**
     * Error paths end with the same hideLoading call as successful loads, so showLoading is always
     * followed by it.
     */
    public void onError(Throwable throwable) {
        view.hideLoading();
    }

    public void onLoadError(Throwable throwable) {
        view.hideLoading();
    }

    /**
     * The chart is rebuilt from the summary the save returns, and the goal text is recomputed.
     * incrementWeightLogCount runs before Utils.newWeightLogTrophies is called for the
     * achievements.
     */
    public void onGoalSaved(float value, WeightUnit unit,
                     WeightSummary summary) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.setSaveWeight(value, unit);
        preferences.incrementWeightLogCount();
        buildChart(summary.getWeights(),
                summary.getMaxWeight(),
                summary.getMinWeight(),
                summary.getAvgWeight());
        showGoalSummary();
        view.showAchievements(Utils.newWeightLogTrophies());
    }

    public final void showGoalSummary() {
        float bmi = Utils.calculateBmi(context);
        String bmiStatus = Utils.bmiStatus(context, bmi);
        AppPreferences preferences = AppPreferences.getInstance(context);
        float height = preferences.getSaveHeight();
        LengthUnit heightUnit = preferences.getUnitHeight();
        // A negative stored height shows the not_set text. Otherwise the height is multiplied by
        // the unit's factor, formatted to one decimal in the default locale and followed by the
        // enum constant's name; 175 with factor 1 gives 175.0 plus the name.
        String heightText = height < 0 ? context.getString(R.string.not_set) :
                String.format("%.1f", height * heightUnit.factor) + " " + heightUnit.name();
        String weightText = Utils.formatWeight(context);
        view.showGoal(bmi, bmiStatus, heightText, weightText);
    }

    /**
     * Each DayHistory counts as one day. For example, two rows with 5 and 7 exercises and times
     * 300 and 420 give "2", "12" and Utils.formatTotalTime(720). Loading is hidden only after the
     * summary, calendar and chart are sent.
     */
    public void onProgressLoaded(WeightSummary summary) {
        List<DayHistory> histories = summary.getHistories();
        int countDays = histories.size();
        int countExercise = 0;
        int time = 0;
        for (DayHistory history : histories) {
            countExercise += history.getExerciseCount();
            time += history.getTime();
        }
        view.showSummary(countDays + "",
                countExercise + "",
                Utils.formatTotalTime(time));
        showCalendarDays(summary.getCurrentHistories());
        buildChart(summary.getWeights(),
                summary.getMaxWeight(),
                summary.getMinWeight(),
                summary.getAvgWeight());
        view.hideLoading();
    }

    /**
     * Serves both the full refresh (current-month histories) and loadMonth; each history becomes
     * one flag event on the date Utils.parseDate returns.
     */
    public final void showCalendarDays(List<DayHistory> histories) {
        ArrayList<EventDay> events = new ArrayList<>();
        for (DayHistory history : histories) {
            Calendar calendar = Utils.parseDate(history.getDate());
            events.add(new EventDay(calendar, R.drawable.ic_flag));
        }
        view.showCalendar(events);
    }

    @Override
    public void loadMonth(Calendar calendar) {
        view.showProgressLoading();
        FitnessRepository repository = App.repository;
        // The year and the zero-based month of the page shown are passed.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Errors go to IgnoreErrorConsumer.INSTANCE instead of showCalendarDays, so a failed month
        // load sends no events to the view.
        Disposable disposable = Observable.fromCallable(() -> repository.loadMonthProgress(year, month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCalendarDays,
                        IgnoreErrorConsumer.INSTANCE);
        disposables.add(disposable);
    }

    /**
     * Point x values are list indices, and averagePoints is a flat line at the average in display
     * units. The labels, both point lists and the bounds go to the view in a single showChart
     * call.
     */
    public final void buildChart(List<WeightEntry> weightEntries,
                    float maxWeight,
                    float minWeight,
                    float averageWeight) {
        final List<Entry> averagePoints = new ArrayList<>();
        final List<Entry> weightPoints = new ArrayList<>();
        this.labels.clear();
        WeightUnit weightUnit = AppPreferences
                .getInstance(context)
                .getUnitWeight();
        for (int i = 0; i < weightEntries.size(); i++) {
            WeightEntry weightEntry = weightEntries.get(i);
            // Non-positive weights get no point in weightPoints, but kept points use index i, so
            // weightPoints may have gaps while averagePoints and labels have one value per entry.
            if (weightEntry.getWeight() > 0) {
                weightPoints.add(new Entry(i, weightEntry.getWeight() * weightUnit.factor));
            }
            String date = weightEntry.getDate();
            String label = "";
            // A dd/MM/yyyy string is reformatted to day and month only. If parsing fails, an empty
            // label is still added, so labels stays one per entry.
            try {
                Date dateParse = new SimpleDateFormat("dd/MM/yyyy",
                        Locale.getDefault()).parse(date);
                label = new SimpleDateFormat("dd/MM",
                        Locale.getDefault()).format(dateParse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.labels.add(label);
            averagePoints.add(new Entry(i, averageWeight * weightUnit.factor));
        }
        // Last positive weight in display units minus 10, e.g. 72.5 gives 62.5; 0 when none is
        // stored. The chart scrolls to the x of that last weight.
        float yMinimum = weightPoints.isEmpty() ? 0f : weightPoints.get(weightPoints.size() - 1).getY() - 10f;
        float visibleX = weightPoints.isEmpty() ? 0f : weightPoints.get(weightPoints.size() - 1).getX();

        float maxUnit = maxWeight * weightUnit.factor;
        float minUnit = minWeight * weightUnit.factor;
        String currentWeightText = Utils.formatWeight(context);
        String notSet = context.getString(R.string.not_set);
        // Only a negative bound shows not_set, so the 0f that refresh substitutes for a null
        // maximum or minimum displays as 0.0 in the chosen unit.
        String maxWeightText = maxUnit < 0 ? notSet :
                String.format("%.1f", maxUnit) + " " + weightUnit.name();
        String minWeightText = minUnit < 0 ? notSet :
                String.format("%.1f", minUnit) + " " + weightUnit.name();
        view.showChart(averagePoints, weightPoints, labels, yMinimum, visibleX,
                weightUnit.name(), currentWeightText, maxWeightText,
                minWeightText);
    }

}
