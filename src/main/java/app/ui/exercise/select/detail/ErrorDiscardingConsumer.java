package app.ui.exercise.select.detail;

import e.b.n.b_2;

/**
 * Drops every Throwable, exactly like IgnoringErrorConsumer in this package.
 */
public final class ErrorDiscardingConsumer implements b_2<Throwable> {
    public static final ErrorDiscardingConsumer INSTANCE = new ErrorDiscardingConsumer();

    private ErrorDiscardingConsumer() {
    }

    @Override public final void a(Throwable t) {}
}
