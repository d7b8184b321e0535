package ui.main.actions;

import common.app.util.Utils;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.trophies.TrophyType;
import app.workout.model.IntPair;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ExerciseListPresenter
        extends BasePresenter<ExerciseListView>
        implements ExerciseListContract {

    public ExerciseListPresenter(Context context, ExerciseListView view) {
        super(context, view);
    }

    @Override
    public void loadExercises(IntPair i) {
        // Fields are copied into locals now, so the deferred lambda uses these values even if the
        // pair changes later.
        int first = i.first;
        long second = i.second;
        // Failures are only printed; the view gets no call on error.
        Disposable r = Observable.fromCallable(() -> Utils.newWorkoutTrophies(first, second))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onExercisesLoaded,
                                Throwable::printStackTrace);
        disposables.add(r);
    }

    public void onExercisesLoaded(ArrayList<TrophyType> al) {
        view.showExercises(al);
    }

}
