/*
 * Loads every row of the step table through a Room observable and shows the rows in the view. The
 * query runs on Schedulers.io, results reach showSteps on the main thread, and errors go to
 * IgnoreErrorConsumer.INSTANCE.
 */
package app.ui.exercise.select.detail.steps;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.database.dao.StepDaoImpl;
import app.database.dao.StepListCallable;
import app.database.entity.CustomExercise;
import app.fitness.data.IgnoreErrorConsumer;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;

import java.util.List;

public class StepsPresenterImpl extends BasePresenter<StepsView> implements StepsPresenter {
    public StepsPresenterImpl(Context context, StepsView view) {
        super(context, view);
    }

    @Override
    public void loadSteps() {
        StepDaoImpl dao = (StepDaoImpl) App.repository.database.stepDao();
        // The query takes no bind arguments, hence the 0 passed to acquire.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from step", 0);
        // Listening on the step table makes Room emit a new list after each change, so showSteps
        // can be called many times while the subscription is held in disposables.
        io.reactivex.disposables.Disposable disposable = RxRoom.createObservable(dao.__db, false, new String[]{"step"}, new StepListCallable(dao, query))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStepsLoaded, IgnoreErrorConsumer.INSTANCE);
        disposables.add(disposable);
    }

    public void onStepsLoaded(List<CustomExercise> steps) {
        view.showSteps(steps);
    }
}
