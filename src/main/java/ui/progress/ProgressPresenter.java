package ui.progress;

import common.app.util.Utils;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import android.content.Context;

import app.database.dao.HistoryDaoImpl;
import app.database.dao.HistoryListCallable;
import app.database.dao.WeightDaoImpl;
import app.database.entity.DayHistory;
import app.database.entity.WeightEntry;
import app.database.entity.WeightSummary;
import app.fitness.data.FitnessRepository;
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
import java.util.Objects;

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
     * Rebuilt on every buildChart call, so label i belongs to weight entry i.
     */
    public List<String> labels = new ArrayList<>();

    @Override
    public void updateGoal(float value, WeightUnit unit) {
        FitnessRepository r = App.repository;
        // Saved as value / unit.factor; buildChart multiplies by the factor again, e.g. factor f
        // and entry 80 saves 80 / f.
        Disposable disposable = r.saveWeight(value / unit.factor)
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
        // These reads run synchronously on the calling thread; null results become 0f when wrapped
        // below.
        Float maxWeight = ((WeightDaoImpl) repository.database.weightDao()).maxWeight();
        Float minWeight = ((WeightDaoImpl) repository.database.weightDao()).minWeight();
        Float averageWeight = ((WeightDaoImpl) repository.database.weightDao()).averageWeight();
        // Keep this order: the list goes as-is with FitnessRepository::buildStats to Observable.zip.
        ArrayList<Observable<?>> combine = new ArrayList<>();
        HistoryDaoImpl historyDao = (HistoryDaoImpl) repository.database.historyDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from history", 0);
        combine.add(RxRoom.createObservable(historyDao.__db, false, new String[]{"history"},
                new HistoryListCallable(historyDao, query)));
        combine.add(Observable.fromCallable(() -> repository.loadWeightHistory()));
        // Calendar.MONTH is zero-based, so January is 0; the value is passed unchanged.
        int month = Calendar.getInstance()
                .get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        combine.add(Observable.fromCallable(() -> repository.loadMonthProgress(year, month)));
        combine.add(Observable.just(maxWeight != null ? maxWeight : 0f));
        combine.add(Observable.just(minWeight != null ? minWeight : 0f));
        combine.add(Observable.just(averageWeight != null ? averageWeight : 0f));
        Observable<WeightSummary> f = Observable.zip(combine,
                FitnessRepository::buildStats);
        // deliver the combined statistics after a one-second delay
        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        Disposable disposable = f.delay(1L, unit, scheduler, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgressLoaded,
                        this::onLoadError);
        disposables.add(disposable);
        // Shown immediately from preferences, without waiting for the delayed statistics.
        showGoalSummary();
    }

    @Override
    public void saveProgress(float height,
                             float weight,
                             LengthUnit lengthUnit,
                             WeightUnit weightUnit) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        // Both are stored with their units before updateGoal, which stores the weight again on
        // success.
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

    public void onGoalSaved(float value, WeightUnit unit,
                     WeightSummary summary) {
        AppPreferences preferences = AppPreferences.getInstance(context);
        preferences.setSaveWeight(value, unit);
        // Incremented once per successful save, never on error.
        preferences.incrementWeightLogCount();
        buildChart(summary.getWeights(),
                summary.getMaxWeight(),
                summary.getMinWeight(),
                summary.getAvgWeight());
        showGoalSummary();
        view.showAchievements(Utils.newWeightLogTrophies());
    }

    public final void showGoalSummary() {
        float weight = Utils.calculateBmi(context);
        String minWeight = Utils.bmiStatus(context, weight);
        AppPreferences ap = AppPreferences.getInstance(context);
        float height = ap.getSaveHeight();
        LengthUnit heightUnit = ap.getUnitHeight();
        // Negative stored height means not set; otherwise height × factor to one decimal, e.g.
        // 1.75 × 100 gives "175.0". String.format uses the default locale, so the separator may be
        // a comma.
        String h = height < 0 ? context.getString(R.string.not_set) :
                String.format("%.1f", height * heightUnit.factor) + " " + heightUnit.name();
        String unit = Utils.formatWeight(context);
        view.showGoal(weight, minWeight, h, unit);
    }

    public void onProgressLoaded(WeightSummary summary) {
        List<DayHistory> histories = summary.getHistories();
        // countDays counts history rows; time is an int sum of every row's getTime.
        int countDays = histories.size();
        int countExercise = 0;
        int time = 0;
        for (DayHistory h : histories) {
            countExercise += h.getExerciseCount();
            time += h.getTime();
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

    public final void showCalendarDays(List<DayHistory> histories) {
        ArrayList<EventDay> events = new ArrayList<>();
        for (DayHistory h : histories) {
            // One flag per history row, so rows sharing a date add repeated markers.
            Calendar calendar = Utils.parseDate(h.getDate());
            events.add(new EventDay(calendar, R.drawable.ic_flag));
        }
        view.showCalendar(events);
    }

    @Override
    public void loadMonth(Calendar calendar) {
        view.showProgressLoading();
        FitnessRepository repository = App.repository;
        // The year and the zero-based month of the page shown are passed.
        int i = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        Disposable disposable = Observable.fromCallable(() -> repository.loadMonthProgress(year, i))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCalendarDays,
                        IgnoreErrorConsumer.INSTANCE);
        disposables.add(disposable);
    }

    public final void buildChart(List<WeightEntry> weightEntries,
                    float maxWeight,
                    float minWeight,
                    float averageWeight) {
        final List<Entry> ys1 = new ArrayList<>();
        final List<Entry> ys2 = new ArrayList<>();
        this.labels.clear();
        WeightUnit unitLength = AppPreferences
                .getInstance(context)
                .getUnitWeight();
        for (int i = 0; i < weightEntries.size(); i++) {
            WeightEntry weightEntry = weightEntries.get(i);
            // Non-positive weights get no ys2 point, but kept points use index i, so ys2 may have
            // gaps while ys1 and labels have one value per entry.
            if (weightEntry.getWeight() > 0) {
                ys2.add(new Entry(i, weightEntry.getWeight() * unitLength.factor));
            }
            String date = weightEntry.getDate();
            String label = "";
            // A date not in dd/MM/yyyy form leaves an empty label, keeping labels aligned with
            // entries.
            try {
                Date dateParse = new SimpleDateFormat("dd/MM/yyyy",
                        Locale.getDefault()).parse(date);
                label = new SimpleDateFormat("dd/MM",
                        Locale.getDefault()).format(dateParse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.labels.add(label);
            // The same converted average at every x gives a flat line.
            ys1.add(new Entry(i, averageWeight * unitLength.factor));
        }
        // Last positive weight in display units minus 10, e.g. 72.5 gives 62.5; 0 when none is
        // stored. The chart scrolls to the x of that last weight.
        float yMinimum = ys2.isEmpty() ? 0f : ys2.get(ys2.size() - 1).getY() - 10f;
        float visibleX = ys2.isEmpty() ? 0f : ys2.get(ys2.size() - 1).getX();

        float maxUnit = maxWeight * unitLength.factor;
        float minUnit = minWeight * unitLength.factor;
        String desc = Utils.formatWeight(context);
        String notSet = context.getString(R.string.not_set);
        // A negative converted value shows not_set; otherwise one decimal plus the unit name.
        String maxWeightText = maxUnit < 0 ? notSet :
                String.format("%.1f", maxUnit) + " " + unitLength.name();
        String minWeightText = minUnit < 0 ? notSet :
                String.format("%.1f", minUnit) + " " + unitLength.name();
        view.showChart(ys1, ys2, labels, yMinimum, visibleX,
                unitLength.name(), desc, maxWeightText,
                minWeightText);
    }

}
