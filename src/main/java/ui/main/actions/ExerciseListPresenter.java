package ui.main.actions;

import a.b.k.t;

import android.content.Context;

import app.presenter.BasePresenter;
import app.trophies.TrophyType;
import app.ui.ExerciseMappers;
import app.workout.model.IntPair;

import e.b.e_2;
import e.b.l.c_2;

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
        c_2 r = e_2.d(() -> t.b1(first, second))
                .i(ExerciseMappers.subscribeOnIo)
                .f(ExerciseMappers.observeOnMain)
                .g(this::onExercisesLoaded,
                                Throwable::printStackTrace);
        disposables.c(r);
    }

    public void onExercisesLoaded(ArrayList<TrophyType> al) {
        view.showExercises(al);
    }

}
