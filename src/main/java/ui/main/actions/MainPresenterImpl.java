/*
 * Works out, off the main thread, which trophies a finished workout earns. loadTrophies reads the
 * event's first and second values and runs Utils.newWorkoutTrophies on the io scheduler. The
 * resulting list reaches onTrophiesLoaded on the main thread, which passes it to the view's
 * showTrophies. An error only prints a stack trace, and the subscription joins the inherited
 * disposables.
 */
package ui.main.actions;

import common.app.util.Utils;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.trophies.TrophyType;
import app.workout.model.EventCheckTrophies;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MainPresenterImpl
        extends BasePresenter<MainView>
        implements MainPresenter {

    public MainPresenterImpl(Context context, MainView view) {
        super(context, view);
    }

    @Override
    public void loadTrophies(EventCheckTrophies pair) {
        // The values are copied into locals before the callable captures them, so the background
        // call uses what the event held when loadTrophies ran.
        int first = pair.first;
        long second = pair.second;
        Disposable disposable = Observable.fromCallable(() -> Utils.newWorkoutTrophies(first, second))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTrophiesLoaded,
                                Throwable::printStackTrace);
        disposables.add(disposable);
    }

    public void onTrophiesLoaded(ArrayList<TrophyType> trophies) {
        view.showTrophies(trophies);
    }

}
