package app.ui.exercise.select;

import io.reactivex.functions.Consumer;

/**
 * Stateless error handler that drops every Throwable; share INSTANCE.
 */
public final class IgnoringErrorConsumer implements Consumer<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    private IgnoringErrorConsumer() {
    }

    @Override public final void accept(Throwable t) {}
}
