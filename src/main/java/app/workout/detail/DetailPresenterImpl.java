/*
 * Presents the detail screen for one workout. loadWorkout stores the selected item, loads its
 * detail off the main thread and hands the result to populateWorkout, which fills the view and
 * decides whether the day-expired warning applies. Later calls read this shared state:
 * editRoutine, openPreview and deleteRecord use item, while startWorkout uses workout and
 * warningShown. deleteRecord removes a category row by id through the category dao, then its
 * exercises by namefit.
 */
package app.workout.detail;

import common.app.util.Utils;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.content.Context;
import android.text.TextUtils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.fitness.data.FitnessRepository;
import app.database.dao.CategoryDaoImpl;
import app.database.entity.DayProgress;
import app.database.entity.ExerciseCategory;
import app.database.entity.ParcelableItem;
import app.database.entity.WorkoutItem;
import app.workout.model.EventCategoriesChanged;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class DetailPresenterImpl extends BasePresenter<DetailView> implements DetailPresenter {
    /**
     * Stays null until the asynchronous load delivers; startWorkout passes whatever is here to
     * showWorkout.
     */
    public WorkoutItem workout;
    public ParcelableItem item;

    /**
     * populateWorkout sets this to true and nothing here clears it, so after the warning every
     * startWorkout call shows the expired dialog.
     */
    public boolean warningShown = false;

    public DetailPresenterImpl(Context context, DetailView view) {
        super(context, view);
    }

    /**
     * Needs loadWorkout to have stored an ExerciseCategory in item, because the exercise cleanup
     * reads its namefit.
     */
    @Override
    public void deleteRecord(int id) {
        // The cast fails with ClassCastException if the dao has another type.
        CategoryDaoImpl categoryDao =
                (CategoryDaoImpl) App.repository.database.categoryDao();

        // Runs the shared delete statement in a transaction and releases it afterwards
        categoryDao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = categoryDao.__deleteStatement.acquire();
        statement.bindLong(1, id);
        categoryDao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            categoryDao.__db.setTransactionSuccessful();
        } finally {
            categoryDao.__db.endTransaction();
            categoryDao.__deleteStatement.release(statement);
        }
        // Its exercise rows go with it: the next custom routine gets the same namefit and would
        // inherit them.
        App.repository.database.exerciseDao().deleteByNamefit(((ExerciseCategory) item).getNamefit());

        // Posted only after both deletes return, so listeners reload a list without the category.
        Utils.postEvent(new EventCategoriesChanged());
    }

    @Override
    public void loadWorkout(ParcelableItem workout) {
        this.item = workout;

        FitnessRepository repository = App.repository;
        // Errors are only printed, so a failed load leaves the view unfilled and workout null.
        Disposable disposable = Observable.fromCallable(() -> repository.loadDetail(workout))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::populateWorkout, Throwable::printStackTrace);

        disposables.add(disposable);
    }

    public void populateWorkout(WorkoutItem workout) {
        this.workout = workout;

        // Only a positive current exercise is passed on: a value of 3 stays 3, while 0 or a
        // missing day gives -1.
        int currentExercise = (workout.getThirtyDays() != null && workout.getThirtyDays().getCurrentExercise() > 0) ?
                workout.getThirtyDays().getCurrentExercise() : -1;
        view.showExercises(workout.getExercises(), currentExercise);

        int timeInSeconds = workout.getCount();
        String time = Utils.formatDuration(context, timeInSeconds, false);
        String timeResult = context.getString(R.string.format_ex_time, time);

        view.showHeader(workout.getImage(), timeResult, context.getString(R.string.format_ex_count, timeInSeconds),
                workout.getDesc());

        view.setTitle(workout.getTitle());

        if (workout.getThirtyDays() != null || TextUtils.isEmpty(workout.getDesc())) {
            view.hideDescription();
        }

        DayProgress dayProgress = workout.getThirtyDays();
        if (dayProgress != null && !Utils.isDayOpen(context, dayProgress)) {
            warningShown = true;
            view.showWarning();
        }
    }

    @Override
    public void editRoutine() {
        if (item instanceof ExerciseCategory) {
            view.showRoutineEditor((ExerciseCategory) item);
        }
    }

    @Override
    public void startWorkout() {
        if (warningShown) {
            view.showExpiredDialog();
        } else {
            view.showWorkout(workout);
        }
    }

    @Override
    public void openPreview() {
        if (item instanceof ExerciseCategory) {
            view.showPreview((ExerciseCategory) item);
        }
    }
}
