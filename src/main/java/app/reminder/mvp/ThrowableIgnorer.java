package app.reminder.mvp;

import e.b.n.b_2;

/**
 * Error consumer that silently ignores every error.
 */
public final class ThrowableIgnorer implements b_2<Throwable> {
    /**
     * Single shared instance. The constructor is private, so use this instead.
     */
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    private ThrowableIgnorer() {
    }

    @Override
    public final void a(Throwable throwable) {
    }
}
