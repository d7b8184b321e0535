/*
 * Drives the home workout list, a mixed list of ParcelableItem rows such as days, months and
 * categories. updateWorkouts merges a finished day's progress into its matching row, moves the
 * view's current-day marker, then recomputes the month row from repository.sumProgress off the
 * main thread. refresh and resetProgress load HomeData on the io scheduler and show it with the
 * next challenge day. onWorkoutClick routes taps to premium, a lock dialog, a rest-day screen or
 * detail. The preferences and billing members are inherited.
 */
package ui.workout.contract;

import android.content.Context;

import app.database.entity.DayProgress;
import app.database.entity.ExerciseCategory;
import app.database.entity.HomeData;
import app.database.entity.MonthProgress;
import app.database.entity.ParcelableItem;
import app.fitness.data.FitnessRepository;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WorkoutPresenter
        extends BasePresenter<WorkoutView>
        implements WorkoutPresenterContract {

    public WorkoutPresenter(Context context, WorkoutView view) {
        super(context, view);
    }

    @Override
    public void updateWorkouts(final List<ParcelableItem> items,
                               DayProgress dayItem,
                               boolean daySelected) {

        // Rows are matched by equal getDays values, and only the first match is handled. Progress
        // is only raised: a row at 40 takes a dayItem at 60, but a row at 80 keeps its own values.
        for (int i = 0; i < items.size(); i++) {
            ParcelableItem item = items.get(i);
            if (item instanceof DayProgress) {
                DayProgress row = (DayProgress) item;
                if (row.getDays().equals(dayItem.getDays())) {
                    if (row.getProgress() < dayItem.getProgress()) {
                        row.setId(dayItem.getId());
                        row.setProgress(dayItem.getProgress());
                        row.setTime(dayItem.getTime());
                        row.setCurrentExercise(dayItem.getCurrentExercise());
                    }
                    // after day 30 the challenge starts over at the first item
                    int currentDay = preferences.getCurrentThirtyDay();
                    final int day = currentDay == 30 ? 1 : currentDay + 1;
                    // i is bumped to address the next row and then restored to refresh the matched
                    // one. For a match at 4 with current day 7, this gives updateItem(5, 8) and
                    // refreshItem(4). Day 30 gives updateItem(0, 1), and a match on the last row
                    // with any other day updates no marker.
                    ++i;
                    if (currentDay == 30) {
                        view.updateItem(0, day);
                    } else if (i < items.size()) {
                        view.updateItem(i, day);
                    }
                    view.refreshItem(--i);
                    break;
                }
            }
        }
        FitnessRepository repository = App.repository;
        // sumProgress reads the same items list on the io thread; applyProgress writes the result
        // into the month row on the main thread.
        Disposable disposable = Observable.fromCallable(() -> repository.sumProgress(items))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> applyProgress(items, r),
                        Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void resetProgress(List<ParcelableItem> items) {
        view.showLoading();
        FitnessRepository repository = App.repository;
        // The reset result feeds observeStats through flatMapSingle, and the HomeData that returns
        // reaches onProgressReset.
        Disposable disposable = Observable.fromCallable(() -> repository.resetProgress(items))
                .flatMapSingle(repository::observeStats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgressReset,
                        Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void refresh() {
        // Pairs with hideLoading in onHomeLoaded; on error only a stack trace is printed and
        // hideLoading is never called.
        view.showLoading();
        FitnessRepository repository = App.repository;
        Disposable disposable = Observable.fromCallable(() -> repository.loadHomeData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHomeLoaded,
                        Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void onWorkoutClick(ParcelableItem item) {
        // A null item is the premium slide, which opens the premium screen.
        if (item == null) {
            view.showPremium();
            return;
        }
        // A category with a non-zero lock opens only after a purchase. Otherwise the lock dialog
        // gets true for lock 1 and false for any other value, such as 2.
        boolean openItem = true;
        if (item instanceof ExerciseCategory) {
            ExerciseCategory category = (ExerciseCategory) item;
            boolean hasLock = category.getLock() != 0;
            if (hasLock && !billing.isPurchased()) {
                openItem = false;
                view.showLockedDialog(category, category.getLock() == 1);
            }
        }
        if (openItem) {
            openItem(item);
        }
    }

    /**
     * Rest days in the day rows get their own screen; every other item, of any type, opens the
     * detail screen.
     */
    public final void openItem(ParcelableItem item) {
        if (item instanceof DayProgress) {
            DayProgress day = (DayProgress) item;
            if (day.isRestDay()) {
                view.showRestDay(day);
            } else {
                view.openDetail(item);
            }
        } else {
            view.openDetail(item);
        }
    }

    /**
     * Only the first MonthProgress row takes the summed progress and month count, and only that
     * row is refreshed.
     */
    public void applyProgress(final List<ParcelableItem> items,
                       MonthProgress sum) {
        for (int i = 0; i < items.size(); i++) {
            ParcelableItem item = items.get(i);
            if (item instanceof MonthProgress) {
                MonthProgress month = (MonthProgress) item;
                month.setProgress(sum.getProgress());
                month.setCountMonth(sum.getCountMonth());
                view.refreshItem(i);
                break;
            }
        }
    }

    /**
     * The day shown is the stored current day plus one, so 12 gives 13.
     */
    public void onProgressReset(HomeData homeData) {
        int day = preferences.getCurrentThirtyDay() + 1;
        view.showDayDetail(homeData, day);
        view.hideLoading();
    }

    public void onHomeLoaded(HomeData homeData) {
        // Day 30 starts over at 1, and any other day advances by one, so 29 gives 30.
        int day = preferences.getCurrentThirtyDay() == 30 ?
                1 : 1 + preferences.getCurrentThirtyDay();
        view.showDayDetail(homeData, day);
        view.hideLoading();
    }

}
