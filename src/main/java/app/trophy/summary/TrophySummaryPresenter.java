/*
 * Loads every achievement and shows them under a title with the percentage of trophies finished.
 * loadTrophies builds the list through the repository on an IO thread and delivers it to
 * onTrophiesLoaded on the main thread. The subscription is kept in disposables, and errors are
 * only printed.
 */
package app.trophy.summary;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.database.entity.Achievement;
import app.fitness.data.FitnessRepository;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TrophySummaryPresenter extends BasePresenter<TrophySummaryView> implements Loadable {

    public TrophySummaryPresenter(Context context, TrophySummaryView view) {
        super(context, view);
    }

    @Override
    public void loadTrophies() {
        FitnessRepository repository = App.repository;
        Context context = this.context;
        // The callable runs on an IO thread using the repository and context captured just above.
        Disposable disposable = Observable.fromCallable(() -> repository.buildAchievements(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTrophiesLoaded, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    public void onTrophiesLoaded(List<Achievement> trophies) {
        float total = 0;
        int value = 0;

        for (int i = 0; i < trophies.size(); i++) {
            Achievement achievement = trophies.get(i);
            total += achievement.getTrophies().size();
            value += achievement.getOrdinalTrophiesFinish().size();
        }

        // total is a float, so the division keeps its fraction. Example: 12 finished of 30 gives
        // 0.4 and shows 40. With no trophies, 0 / 0f is NaN, which casts to 0.
        int progress = (int) ((value / total) * 100f);
        view.showTitle(context.getString(R.string.trophies_finish, progress) + "%");
        view.showTrophies(trophies);
    }

}
