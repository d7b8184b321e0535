package app.trophy.summary;

import android.content.Context;

import app.base.BasePresenter;
import app.database.entity.Achievement;
import app.fitness.data.FitnessRepository;
import app.fitness.data.FitnessRepositoryImpl;
import app.ui.ExerciseMappers;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import e.b.l.c_2;

import java.util.List;

/**
 * Shows the share of finished trophies across all achievements.
 */
public class TrophySummaryPresenter extends BasePresenter<TrophySummaryView> implements Loadable {

    public TrophySummaryPresenter(Context context, TrophySummaryView view) {
        super(context, view);
    }

    @Override
    public void loadTrophies() {
        FitnessRepository repository = App.repository;
        Context context = this.context;
        // Throws unless App.repository is a FitnessRepositoryImpl.
        FitnessRepositoryImpl repositoryImpl = (FitnessRepositoryImpl) repository;
        c_2 disposable = e.b.e_2.d(() -> repositoryImpl.getAchievements(context))
                .i(ExerciseMappers.backgroundScheduler)
                .f(ExerciseMappers.mainScheduler)
                .g(this::onTrophiesLoaded, Throwable::printStackTrace);
        disposables.c(disposable);
    }

    public void onTrophiesLoaded(List<Achievement> trophies) {
        // total is a float, so the division below keeps fractions: 3 of 8 gives 37.5, shown as 37.
        float total = 0;
        int value = 0;

        for (int i = 0; i < trophies.size(); i++) {
            Achievement achievement = trophies.get(i);
            total += achievement.getTrophies().size();
            value += achievement.getOrdinalTrophiesFinish().size();
        }

        // With no trophies, 0 / 0f is NaN, and casting NaN to int gives 0, so 0% is shown.
        int progress = (int) ((value / total) * 100f);
        view.showTitle(context.getString(R.string.trophies_finish, progress) + "%");
        view.showTrophies(trophies);
    }

}
