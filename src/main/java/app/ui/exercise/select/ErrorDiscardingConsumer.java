package app.ui.exercise.select;

import e.b.n.b_2;

/**
 * Behaves like IgnoringErrorConsumer: every Throwable is dropped silently.
 */
public final class ErrorDiscardingConsumer implements b_2<Throwable> {
    public static final ErrorDiscardingConsumer INSTANCE = new ErrorDiscardingConsumer();

    private ErrorDiscardingConsumer() {
    }

    @Override public final void a(Throwable t) {}
}
