package app.ui.exercise.select.detail.steps;

import a.t.j_2;
import a.t.l_2;

import android.content.Context;

import app.base.mvp.BasePresenter;
import app.ui.ExerciseMappers;
import app.fitness.data.FitnessRepository;
import app.database.dao.StepDaoImpl;
import app.database.dao.StepListCallable;
import app.database.entity.CustomExercise;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;

import java.util.List;

public class StepsPresenterImpl extends BasePresenter<StepsView> implements StepsPresenter {
    public StepsPresenterImpl(Context context, StepsView view) {
        super(context, view);
    }

    @Override
    public void loadSteps() {
        StepDaoImpl dao = (StepDaoImpl) ((FitnessRepository) App.appComponent).database.stepDao();
        // No filter and no arguments: every step row is loaded.
        j_2 query = j_2.q("select * from step", 0);
        e.b.l.c_2 disposable = l_2.a(dao.database, false, new String[]{"step"}, new StepListCallable(dao, query))
                .i(ExerciseMappers.io).f(ExerciseMappers.main)
                .g(this::onStepsLoaded, IgnoringErrorConsumer.INSTANCE);
        disposables.c(disposable);
    }

    public void onStepsLoaded(List<CustomExercise> steps) {
        ((StepsView) this.view).showSteps(steps);
    }
}
