/*
 * Loads the exercise selection list and routes taps on categories to the view. loadCachedExercises
 * reads the trainings on an IO thread and hands them to showExercises on the main thread.
 * loadExercises fetches the custom category group and writes it into the last slot of the list it
 * was given. Every subscription is added to disposables.
 */
package app.ui.exercise.select;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.billing.PurchaseStore;
import app.fitness.data.FitnessRepository;
import app.fitness.data.IgnoreErrorConsumer;
import app.database.entity.CategoryGroup;
import app.database.entity.ExerciseCategory;
import app.database.entity.ParcelableItem;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExercisePresenterImpl extends BasePresenter<ExerciseView> implements ExercisePresenter {
    public ExercisePresenterImpl(Context context, ExerciseView view) {
        super(context, view);
    }

    @Override // app.ui.exercise.select.ExercisePresenter
    public void loadExercises(final List<ParcelableItem> items) {
        FitnessRepository repository = App.repository;
        // The repository call runs on Schedulers.io and applyCategories runs on the main thread,
        // so the caller's list is changed on the main thread.
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> repository.loadCustomCategory())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(category -> applyCategories(items, category), IgnoreErrorConsumer.INSTANCE);
        disposables.add(disposable);
    }

    @Override // app.ui.exercise.select.ExercisePresenter
    public void loadCachedExercises(PurchaseStore store) {
        store.hasAnyPurchase();
        FitnessRepository repository = App.repository;
        io.reactivex.Observable<List<ParcelableItem>> trainings = io.reactivex.Observable.<List<ParcelableItem>>fromCallable(() -> new ArrayList<>(repository.loadTrainings()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Copies the loaded list into a new ArrayList and drops no entry.
        io.reactivex.functions.Function<List<ParcelableItem>, List<ParcelableItem>> mapper = items -> {
            List<ParcelableItem> filtered = new ArrayList<>();
            filtered.addAll(items);
            return filtered;
        };
        Disposable disposable = trainings.map(mapper).subscribe(this::onExercisesLoaded, IgnoreErrorConsumer.INSTANCE);
        disposables.add(disposable);
    }

    public void onExercisesLoaded(List<ParcelableItem> list) {
        view.showExercises(list);
    }

    /**
     * Requires a non-empty list, because the custom category always replaces the last entry: with
     * 6 items it lands at index 5, and the view is told to refresh position 5.
     */
    public void applyCategories(List<ParcelableItem> items, CategoryGroup category) {
        items.set(items.size() - 1, category);
        view.updateItemCategories(items.size() - 1, category.getCategories());
    }

    @Override // app.ui.exercise.select.ExercisePresenter
    public void onExerciseClicked(ExerciseCategory category) {
        // Premium users open any category. Otherwise a lock of 0 opens it, and any other lock
        // shows the locked screen, with rewardsAds true only for lock 1.
        if (!billing.isPremium() && category.getLock() != 0) {
            view.showLockedExercise(category, category.getLock() == 1);
        } else {
            view.showExercise(category);
        }
    }

}
