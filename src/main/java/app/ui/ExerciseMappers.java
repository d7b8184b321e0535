package app.ui;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers presenters subscribe on (io) and observe on (main thread), under the names the
 * presenters use.
 */
public class ExerciseMappers {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler main = AndroidSchedulers.mainThread();

    public static final Scheduler subscribeOnIo = io;
    public static final Scheduler ioScheduler = io;
    public static final Scheduler subscribeScheduler = io;
    public static final Scheduler backgroundScheduler = io;

    public static final Scheduler observeOnMain = main;
    public static final Scheduler mainScheduler = main;
    public static final Scheduler observeScheduler = main;
}
