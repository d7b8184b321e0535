/*
 * Shared singleton RxJava error consumer. Its private constructor leaves INSTANCE as the only
 * object, reused wherever it is passed.
 */
package app.reminder.mvp;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that silently ignores every error.
 */
public final class ThrowableIgnorer implements Consumer<Throwable> {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    private ThrowableIgnorer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
